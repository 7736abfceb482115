/*
 * Persists a cart into preferences. The whole response is stored as Gson JSON, and the summed item
 * quantity is stored as a separate count.
 */
package cart.storage

import br.com.talbetra.model.config.StoreConfig

import com.google.gson.Gson

import talbetra.com.napps.model.cart.CartResponse
import talbetra.com.napps.model.database.Prefs_

class CartStorage(
    storeConfig: StoreConfig,
    private val prefs: Prefs_,
    private val gson: Gson,
) : CartSaver {

    private val cartConfig = storeConfig.configuration.cart

    override fun saveCart(cart: CartResponse) {
        prefs?.run {
            cart().put(gson.toJson(cart))
            // Counts units rather than lines, so items with quantities 2 and 3 store 5.
            cartTotalItems().put(cart.items.sumBy {
                it.quantity
            })
        }
    }
}
