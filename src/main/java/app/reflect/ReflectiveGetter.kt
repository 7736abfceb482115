package app.reflect

/**
 * The reflective side of Matcher2; it declares no operations, as nothing asks a container for its
 * Java class through it.
 */
interface ReflectiveGetter
