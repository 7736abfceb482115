/*
 * Adapts a Kotlin function to an RxJava Consumer so that it can be passed to subscribe; every
 * accepted value goes to that function, and the id only selects which branch is taken.
 */
package app.ui.callbacks

import io.reactivex.functions.Consumer
import talbetra.com.napps.orderreview.OrderReviewActivity
import app.webview.CustomWebViewFragment

/**
 * The id is fixed at construction, and any exception the function throws propagates out of accept
 * to RxJava.
 */
class FunctionConsumer<T>(private val functionOne: (T) -> Unit, private val id:Int) : Consumer<T> {

    /**
     * Consume the given value.
     *
     * @param t the value.
     */
    override fun accept(t: T) {

        // Every id forwards the value the same way; some first touch their owner's static state
        when (id) {

            0 -> {

                functionOne.invoke(t)
            }

            1 -> {

                functionOne.invoke(t)
            }

            2 -> {

                // The value read here is discarded; only the access itself happens before the
                // value is forwarded.
                OrderReviewActivity.DEFAULT_FLAG
                functionOne.invoke(t)
            }

            3 -> {

                functionOne.invoke(t)
            }

            4 -> {

                CustomWebViewFragment.DEFAULT_FLAG
                functionOne.invoke(t)
            }

            5 -> {

                functionOne.invoke(t)
            }

            6 -> {

                functionOne.invoke(t)
            }

            7 -> {

                functionOne.invoke(t)
            }

            8 -> {

                functionOne.invoke(t)
            }

            9 -> {

                functionOne.invoke(t)
            }

            10 -> {

                functionOne.invoke(t)
            }

            else -> {

                // Ids outside 0 to 10 end up here and are forwarded the same way.
                functionOne.invoke(t)
            }
        }

    }
}
