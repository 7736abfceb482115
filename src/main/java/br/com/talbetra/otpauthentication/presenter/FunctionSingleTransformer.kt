/*
 * Adapts a function from Single to SingleSource into an RxJava SingleTransformer so it can be
 * passed to compose; apply hands the upstream straight to that function and adds no scheduling or
 * error handling of its own.
 */
package br.com.talbetra.otpauthentication.presenter

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * Wraps a function as a [SingleTransformer]; every selector applies the function to the upstream.
 */
class FunctionSingleTransformer<T, R>(
    private val function: (Single<T>) -> SingleSource<R>,
    private val selector: Int
) : SingleTransformer<T, R> {
    /**
     * Each call to apply runs function exactly once on the given upstream.
     */
    override fun apply(upstream: Single<T>): SingleSource<R>  =
        when (selector) {
            0 -> function(upstream)
            1 -> function(upstream)
            2 -> function(upstream)
            3 -> function(upstream)
            4 -> function(upstream)
            5 -> function(upstream)
            6 -> function(upstream)
            7 -> function(upstream)
            8 -> function(upstream)
            9 -> function(upstream)
            else -> function(upstream)
        }
}
