/*
 * Turns the app's analytics calls into SalesforceEventRequest objects and posts them through a
 * SalesforceEventRepository, each under a fixed external id for its event kind. Each method starts
 * a fresh SalesforceEventBuilder, adds its event-specific properties, and posts the result of
 * build(). Most methods first stamp the store id, device id and a guid. The only shared state is
 * the mutable repository field, which every method reads at call time, so replacing it redirects
 * all later events. The generic send posts one request per property map, using the caller's event
 * name.
 */
package talbetra.com.napps.core.analytics.salesforce

import localization.LocaleProvider.getLocale
import br.com.talbetra.analytics.legacy.AnalyticsEventSender
import br.com.talbetra.analytics.legacy.model.SalesForceSend
import br.com.talbetra.core.extensions.toPrice
import java.text.NumberFormat
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.network.api.model.request.SalesforceEventRequest
import talbetra.com.napps.repository.SalesforceEventRepository
import productlist.analytics2.SalesforceEventBuilder

object SalesforceAnalytics : AnalyticsEventSender {

    /**
     * When CustomApplication.getInstance() returns an instance, its Salesforce repository is used.
     * Otherwise an anonymous repository discards every posted event and returns empty store and
     * device ids. The choice is made once, when the object is first initialized, but the field is
     * a var and can be reassigned later.
     */
    var repository: SalesforceEventRepository =
        if (CustomApplication.getInstance() != null) CustomApplication.getInstance().getSalesforceRepository() else object : SalesforceEventRepository {
            override fun postEvent(externalId: String, data: List<SalesforceEventRequest>) {
                /// do nothing
            }

            override fun postEvent(externalId: String, data: SalesforceEventRequest) {
                /// do nothing
            }

            fun currency(): String {
                return ""
            }

            override fun deviceId(): String {
                return ""
            }

            override fun storeId(): String {
                return ""
            }

        }

    /**
     * Each constant is the external id passed to postEvent. Login and logout share
     * LOGIN_EXTERNAL_ID and differ only in the "logado" property.
     */
    private const val LOGIN_EXTERNAL_ID = "tb_events_push_login"
    private const val OPEN_APP_EXTERNAL_ID = "tb_events_push_abertura_app"
    private const val PREFERENCE_CENTER_EXTERNAL_ID = "tb_events_push_prefs"
    private const val ADD_TO_CART_EXTERNAL_ID = "tb_events_push_add_carrinho"
    private const val REMOVE_FROM_CART_EXTERNAL_ID = "tb_events_push_remove_carrinho"
    private const val ADD_TO_WISH_LIST_EXTERNAL_ID = "tb_events_push_wishlist"
    private const val REMOVE_FROM_WISH_LIST_EXTERNAL_ID = "tb_events_push_remove_wishlist"
    private const val ABANDON_CART_EXTERNAL_ID = "tb_events_push_carrinho_abandonado"
    private const val PURCHASE_EXTERNAL_ID = "tb_events_push_compra"

    /**
     * Each map becomes one request whose properties are its entries, converted with toString(). A
     * null value therefore becomes the string "null". An empty collection posts an empty list.
     */
    override fun send(eventName: String, events: Collection<Map<String, Any?>>) {
        val salesforceEvents: List<SalesforceEventRequest> = events.map {
            val builder = SalesforceEventBuilder()
            builder.withStoreAndDevice(repository.storeId(), repository.deviceId())
            builder.withGuid()
            it.entries.forEach { entry ->
                builder.properties[entry.key] = entry.value.toString()
            }
            builder.build()
        }

        repository.postEvent(eventName, salesforceEvents)
    }

    /**
     * Nothing is sent when data is null, quantity or totalPrice is zero, or the sku list equals an
     * empty list.
     */
    override fun sendAbandonCartEvent(data: SalesForceSend?) {
        if (
            data != null &&
            (data.quantity != 0 && data.totalPrice != 0 && data.skusList != arrayListOf<String>())
        ) {

            repository.postEvent(ABANDON_CART_EXTERNAL_ID, SalesforceEventBuilder().run {

                    withStoreAndDevice(repository.storeId(), repository.deviceId())

                    val cartTotalPrice = data.totalPrice
                    val locale = getLocale()

                    // The symbol is trimmed so it can be removed from the formatted total below.
                    var currencySymbol =
                        NumberFormat.getCurrencyInstance(locale)
                            .getCurrency().getSymbol(locale);

                    currencySymbol = currencySymbol.trim()
                    // Cart total without the currency symbol and with "." instead of ","
                    val cartTotalPriceFormatted = NumberFormat.getCurrencyInstance(locale).apply { isGroupingUsed = false }.format(cartTotalPrice.toPrice())
                    // For example, a total formatted as "R$ 1234,50" with grouping off becomes
                    // "1234.50" once the symbol is removed and the comma is swapped for a dot.
                    // Grouping is turned off so that no thousands separator turns into an extra
                    // dot.
                    val priceFormatted = cartTotalPriceFormatted.replace(currencySymbol, "").replace(",", ".").trim()
                    properties.put("cart_total", priceFormatted)

                    // The skus go out as the list's toString() form, for example "[A1, B2]".
                    val skusFormatted = data.skusList.toString()
                    properties.put("skus", skusFormatted)

                    val quantityProductsFormatted = data.quantity.toString()
                    properties.put("quantity_products", quantityProductsFormatted)

                    withGuid()
                    build()
            }
            )
        }
    }

    override fun sendAddToCartEvent(sku: String) {
        // The cart and wish-list methods all build the same shape: store, device, guid and sku.
        // Only the external id differs.
        repository.postEvent(ADD_TO_CART_EXTERNAL_ID, SalesforceEventBuilder().run{
            withStoreAndDevice(repository.storeId(), repository.deviceId())
            withSku(sku)
            withGuid()
            build()
        })
    }

    override fun sendAddToWishListEvent(sku: String) {

        repository.postEvent(ADD_TO_WISH_LIST_EXTERNAL_ID, SalesforceEventBuilder().run{
            withStoreAndDevice(repository.storeId(), repository.deviceId())
            withGuid()
            withSku(sku)
            build()
        })
    }

    /**
     * Unlike the other events, this one skips withStoreAndDevice and withGuid. The store id goes
     * in properties under "loja" and the device id in metadata under "deviceID".
     */
    override fun sendLogin(email: String) {
        repository.postEvent(LOGIN_EXTERNAL_ID, SalesforceEventBuilder().run{

            properties.put("loja", repository.storeId())
            metadata.put("deviceID", repository.deviceId())
            properties.put("email", email)
            properties.put("logado", true.toString())
            build()
        })
    }

    override fun sendLogout() {
        repository.postEvent(LOGIN_EXTERNAL_ID, SalesforceEventBuilder().run{
            properties.put("loja", repository.storeId())
            metadata.put("deviceID", repository.deviceId())
            // "*" is sent in place of an email so the logout event keeps the same fields as login.
            properties.put("email", "*")
            properties.put("logado", false.toString())
            build()
        })
    }

    override fun sendOpenAppEvent() {
        repository.postEvent(OPEN_APP_EXTERNAL_ID, SalesforceEventBuilder().run {
            withStoreAndDevice(repository.storeId(), repository.deviceId())
            withGuid()
            build()
        })
    }

    /**
     * Each question/answer pair becomes its own request, and all of them are posted together in
     * one call. A null or empty answer is sent as "*".
     */
    override fun sendBravoVelAnswerEvent(preferences: List<Pair<String, String?>>) {
        val salesforceEvents: MutableList<SalesforceEventRequest> = mutableListOf()
        salesforceEvents.addAll(preferences.map {

            val builder = SalesforceEventBuilder()
            builder.withStoreAndDevice(repository.storeId(), repository.deviceId())
            builder.withGuid()

            val (question, answer) = it

            builder.properties["question"] = question
            if (answer.isNullOrEmpty()) {
                builder.properties["answer"] = "*"
            } else {
                builder.properties["answer"] = answer
            }


            builder.build()
        })

        repository.postEvent(PREFERENCE_CENTER_EXTERNAL_ID, salesforceEvents)
    }

    override fun sendRemoveFromCartEvent(sku: String) {
        repository.postEvent(REMOVE_FROM_CART_EXTERNAL_ID, SalesforceEventBuilder().run{
            withStoreAndDevice(repository.storeId(), repository.deviceId())
            withGuid()
            withSku(sku)
            build()
        })
    }

    override fun sendRemoveFromWishListEvent(sku: String) {
        repository.postEvent(REMOVE_FROM_WISH_LIST_EXTERNAL_ID, SalesforceEventBuilder().run{
            withStoreAndDevice(repository.storeId(), repository.deviceId())
            withGuid()
            withSku(sku)
            build()
        })
    }

    /**
     * One purchase event per finished order: its code, total in cents and the skus bought.
     */
    fun sendPurchaseFinishedEvent(response: talbetra.com.napps.model.checkout.CheckoutResponse) {
        repository.postEvent(PURCHASE_EXTERNAL_ID, SalesforceEventBuilder().run {
            withStoreAndDevice(repository.storeId(), repository.deviceId())
            withGuid()
            // A missing order id or code becomes an empty string, and a missing total becomes "0".
            // The total is sent in cents, unlike the decimal string in the abandon-cart event.
            properties["order_id"] = response.orderId?.code.orEmpty()
            properties["cart_total"] = (response.totalPrice?.finalInCents ?: 0).toString()
            // Skus are collected from every seller freight item, skipping null item lists, and are
            // sent as the flattened list's toString() form.
            properties["skus"] = response.sellerFreightItems.orEmpty()
                .flatMap { it.items.orEmpty() }.map { it.sku }.toString()
            build()
        })
    }
}
