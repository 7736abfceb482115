package talbetra.com.napps.core

/**
 * interface para todo caso de uso
 */
interface UserCase<out T> {
    /**
     * `out T` lets UserCase<Sub> stand in for UserCase<Super>.
     */
    fun execute(): T
}
