package app.reflect

/**
 * Gives the Java class that a reflective declaration container stands for.
 */
interface ReflectiveGetter {
    fun getJavaClass(): Class<*>
}
