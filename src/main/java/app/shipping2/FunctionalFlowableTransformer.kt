package app.shipping2

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/**
 *  Allows you to create a [FlowableTransformer] of a lambda function [transform]
 */
internal class FunctionalFlowableTransformer(
        private val transform: (Flowable<Any>) -> Publisher<Any>
) : FlowableTransformer<Any, Any> {

    /**
     * Passes the upstream to the lambda unchanged, with Any as both input and output type.
     */
    override fun apply(upstream: Flowable<Any>): Publisher<Any> = transform(upstream)
}
