package br.com.talbetra.domain.banner

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an RxJava [Function] by invoking it with each value.
 */
class DispatchingFunction<T : Any, R>(
    private val mapper: (T) -> R,
    private val selector: Int
) : Function<T, R> {

    /**
     * Called once per emitted value when used in operators such as map; it simply delegates to
     * mapper.
     */
    override fun apply(t: T): R {
        return mapper.invoke(t)
    }
}
