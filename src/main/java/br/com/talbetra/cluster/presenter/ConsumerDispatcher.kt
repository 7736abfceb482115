/*
 * Wraps one function as an RxJava Consumer so it can be handed to subscribe. accept passes each
 * emitted value to that function and drops whatever it returns. The caseIndex fixed at
 * construction picks a when branch, but every branch, including else, makes the identical call, so
 * the index does not change behavior. Any exception thrown by function propagates out of accept to
 * its caller.
 */
package br.com.talbetra.cluster.presenter

import br.com.talbetra.weltalor.presentation.presenter.WeltaLorPresenter
import br.com.talbetra.postalcode.update.UpdatePostalCodePresenter
import br.com.talbetra.productlist.ProductsPresenter
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomManager
import br.com.talbetra.wishlist.add.WishListAddPresenterImpl
import io.reactivex.functions.Consumer

// Dispatcher class to delegate Consumer callbacks.
// The actual implementation logic is in the enclosed function.
class ConsumerDispatcher(
    private val function: (Any?) -> Any?,
    private val caseIndex: Int
) : Consumer<Any> {
    /**
     * o is typed non-null here even though function accepts Any?, and the function's result is
     * discarded, so only its side effects count.
     */
    override fun accept(o: Any) {
        // Every value, including anything outside 0 to 28, reaches function(o).
        when (caseIndex) {
            // For example, caseIndex 0 and caseIndex 42 each run function(o) exactly once per
            // emitted value.
            0 -> {
                function(o)
            }
            1 -> {
                function(o)
            }
            2 -> {
                function(o)
            }
            3 -> {
                function(o)
            }
            4 -> {
                function(o)
            }
            5 -> {
                function(o)
            }
            6 -> {
                function(o)
            }
            7 -> {
                function(o)
            }
            8 -> {
                function(o)
            }
            9 -> {
                function(o)
            }
            10 -> {
                function(o)
            }
            11 -> {
                function(o)
            }
            12 -> {
                function(o)
            }
            13 -> {
                function(o)
            }
            14 -> {
                function(o)
            }
            15 -> {
                function(o)
            }
            16 -> {
                function(o)
            }
            17 -> {
                function(o)
            }
            18 -> {
                function(o)
            }
            19 -> {
                function(o)
            }
            20 -> {
                function(o)
            }
            21 -> {
                function(o)
            }
            22 -> {
                function(o)
            }
            23 -> {
                function(o)
            }
            24 -> {
                function(o)
            }
            25 -> {
                function(o)
            }
            26 -> {
                function(o)
            }
            27 -> {
                function(o)
            }
            28 -> {
                function(o)
            }
            else -> {
                // Negative indices also land here and still call function(o) once.
                function(o)
            }
        }
    }
}
