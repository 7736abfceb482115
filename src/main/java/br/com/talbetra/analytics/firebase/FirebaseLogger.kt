/*
 * Turns app analytics models into Firebase Analytics events. Each public dispatch method either
 * applies a receiver lambda to a freshly constructed model or takes a ready model. It copies the
 * model's fields into a Bundle under Firebase or custom keys and logs it through the single SDK
 * instance held in logger. Product lists become ArrayLists of per-item Bundles through map,
 * mapItems, toBundle or toSubmenuBundle. Optional values go through the isNotEmpty helpers, which
 * skip null and empty values, while plain putString calls store whatever the model holds. Every
 * logged event bundle gets device set to "app", and login and register also set the SDK user id.
 */
package br.com.talbetra.analytics.firebase

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.core.os.bundleOf
import br.com.talbetra.analytics.dsl.LoggerDsl
import br.com.talbetra.analytics.firebase.model.DispatchAddToWishList
import br.com.talbetra.analytics.firebase.model.DispatchBanner
import br.com.talbetra.analytics.firebase.model.DispatchImpressionMenuView
import br.com.talbetra.analytics.firebase.model.DispatchInitCheckout
import br.com.talbetra.analytics.firebase.model.DispatchLogin
import br.com.talbetra.analytics.firebase.model.DispatchManualScreenView
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics
import br.com.talbetra.analytics.firebase.model.DispatchProductList
import br.com.talbetra.analytics.firebase.model.DispatchPurchase
import br.com.talbetra.analytics.firebase.model.DispatchRegister
import br.com.talbetra.analytics.firebase.model.DispatchRmAddToCart
import br.com.talbetra.analytics.firebase.model.DispatchScreenView
import br.com.talbetra.analytics.firebase.model.DispatchSearch
import br.com.talbetra.analytics.firebase.model.ItemDispatch
import br.com.talbetra.analytics.firebase.model.ItemsList
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Shared strings for screen-view and login fields. dispatchManualScreenView and dispatchScreenView
 * write the same values as literals, such as "Logged-in", "logado", "0" and "undefined", instead
 * of referring to these constants.
 */
const val LOGGED_OUT = "Logged-out"

const val LOGGED = "Logged-in"

const val UUID_ANONYMOUS = "anonymous"

const val PAGE_TYPE_PRODUCT = "product"

const val PAGE_TYPE_REGISTER = "register"

const val PAGE_TYPE_LOGIN = "userLogin"

const val LOGADO = "logado"

const val NAO_LOGADO = "nao-logado"

const val PERMISSIONS_STATUS = "permissions_status"

const val MANUAL_DEVICE = "device"

const val MANUAL_PAGE_SELLER = "pageSeller"

const val MANUAL_CUSTOMER_ID = "customerId"

const val MANUAL_ID_USUARIO = "idUsuario"

const val MANUAL_CARD_STATUS = "cardStatus"

const val MANUAL_LOGIN_STATUS = "loginStatus"

const val MANUAL_CIDADE_UF = "cidadeuf"

const val MANUAL_LOGIN_ATIVO = "loginAtivo"

const val MANUAL_CAMPANHA = "campanha"

const val MANUAL_CEP_PREENCHIDO = "cepPreenchido"

const val MANUAL_SEXO = "sexo"

const val MANUAL_TIPO_CADASTRO = "tipoCadastro"

const val MANUAL_PAGE_TYPE = "pageType"

const val MANUAL_CLOSENESS = "closeness"

/**
 * These equal the "0" and "1" that dispatchManualScreenView derives for cepPreenchido when the
 * user counts as logged in.
 */
const val POSTAL_CODE_NOT_FILLED = "0"

const val POSTAL_CODE_FILLED = "1"

const val MANUAL_MEDIA_INTERNA = "mediaInterna"

const val MANUAL_INFORMACOES_LOJISTA = "informacoesLojista"

const val KEY_REQUEST_NCARD_SURPRISED = "request_ncard_time_in_millis"

const val EVENT_REQUEST_NCARD_SURPRISED = "REQUEST_NCARD_SURPRISED"

const val STATUS_UNDEFINED = "undefined"

/**
 * Methods that take a receiver lambda return the model instance the lambda filled, which is the
 * same object the bundle was built from.
 */
@LoggerDsl
class FirebaseLogger(context: Context) {

    /**
     * Fetched once per FirebaseLogger from the context passed to the constructor. Every method
     * below logs through this instance, and dispatchLogin and dispatchRegister also set its user
     * id.
     */
    private val logger = FirebaseAnalytics.getInstance(context)

    // constant values

    private val LOGIN_ENABLED_KEY = "loginAtivo"
    /**
     * Inside this class, these private values take precedence over the same-named top-level
     * constants in FaDimensions.kt. Item bundles therefore use these spellings, so the hidden
     * stamp goes under "hidden_stamps".
     */
    private val SCREEN_NAME_GTM = "screenName"
    /**
     * Fixed item_list_name for every submenu click sent by categorySubMenuSend.
     */
    private val CATEGORY_VALUE = "categorias"
    /**
     * Key for the card brand in dispatchPurchase, written only when cardBrand is non-empty.
     */
    private val CHECKOUT_OPTION = "checkout_option"
    private val EVENT_CATEGORY = "eventCategory"
    private val EVENT_ACTION = "eventAction"
    private val EVENT_LABEL = "eventLabel"
    private val FREE_GIFT_LABEL = "brindes"
    /**
     * The ECOMMERCE_ values hold the same key strings as the EVENT_ ones. Banner methods use
     * ECOMMERCE_ and product methods use EVENT_, so both reach the same parameter names.
     */
    private val ECOMMERCE_ACTION = "eventAction"
    private val ECOMMERCE_CATEGORY = "eventCategory"
    private val ECOMMERCE_LABEL = "eventLabel"
    /**
     * Custom timestamp key added to most events; the value comes from each model's timestamp
     * field.
     */
    private val TIMESTAMP_KEY = "custom_timestamp"
    /**
     * dispatchRegister always reports this method, whatever the model holds.
     */
    private val METHOD_EMAIL = "email"
    private val PRODUCT_STAMP = "product_stamp"
    private val SEASON_STAMP = "season_stamp"
    private val PROMO_STAMP = "promo_stamp"
    private val LOGISTICS_STAMP = "logistics_stamp"
    private val HIGHLIGHT_STAMP = "highlight_stamp"
    private val HIDDEN_STAMP = "hidden_stamps"
    /**
     * Length threshold used by toSubmenuBundle: entries longer than 25 characters go under
     * item_id, and entries of 25 or fewer go under item_name.
     */
    private val MAX_LENGHT = 25

    // other methods

    private fun categoryMenuSend(
            name: String,
            block: DispatchImpressionMenuView.() -> Unit
    ): DispatchImpressionMenuView {
        // The block runs on a new DispatchImpressionMenuView, so any field it does not set keeps
        // the model's default.
        val dispatch = DispatchImpressionMenuView().also(block)

        val bundle = Bundle()

        // Each of these keys is written only when its value is non-null and non-empty, so an unset
        // id leaves item_list_id out of the event.
        dispatch.name.isNotEmpty(bundle, "item_list_name")
        dispatch.id.isNotEmpty(bundle, "item_list_id")
        dispatch.timestamp.isNotEmpty(bundle, TIMESTAMP_KEY)

        // Each department entry becomes its own item bundle; for example, ["Moveis", "Sala"] gives
        // two items, with item_name "Moveis" and "Sala".
        bundle.putParcelableArrayList(
                "items",
                dispatch.department.toBundle()
        )
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        // The caller chooses the event name; dispatchEventMenuView passes VIEW_ITEM_LIST.
        logger.logEvent(name, bundle)

        return dispatch
    }

    /**
     * Unlike categoryMenuSend, this collapses the whole department list into a single item bundle
     * and writes timestamp without an emptiness check. dispatchClickMenuView uses it for
     * SELECT_ITEM.
     */
    private fun categorySubMenuSend(
            name: String,
            block: DispatchImpressionMenuView.() -> Unit
    ): DispatchImpressionMenuView {
        val dispatch = DispatchImpressionMenuView()
                .also(block)

        val bundle = Bundle()
        bundle.putString("item_list_name", CATEGORY_VALUE)
        // A one-element list, because toSubmenuBundle merges every entry into one Bundle.
        bundle.putParcelableArrayList(
                "items",
                arrayListOf(dispatch.department.toSubmenuBundle())
        )
        bundle.putString(TIMESTAMP_KEY, dispatch.timestamp)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        logger.logEvent(name, bundle)

        return dispatch
    }

    /**
     * Renders a list as one string: listOf(10.0, 5.5) becomes "[10.0, 5.5]", and an empty list
     * gives "[]". Used where content ids, prices and quantities travel as single string
     * parameters.
     */
    private fun <T> List<T>.joinForAnalytics() =
            this.joinToString(", ", "[", "]")

    /**
     * Produces one bundle per entry, empty strings included. An empty entry still adds an empty
     * bundle, so the output has as many items as the input.
     */
    private fun List<String>.toBundle(): ArrayList<Bundle> {
        val categorySbList = mutableListOf<Bundle>()
        this.forEach { categorySb ->
            val bundle = Bundle()
            categorySb.isNotEmpty(bundle, "item_name")
            categorySbList.add(bundle)
        }
        return ArrayList(categorySbList)
    }

    // long entries are sent as the item id, short ones as the item name
    private fun List<String?>.toSubmenuBundle(): Parcelable {

        val bundle = Bundle()

        // All entries write into this one bundle, so a later entry of the same kind overwrites an
        // earlier one; for example, ["Moveis", "Sala"] ends with item_name "Sala".
        this.forEach {
            // Null entries are skipped.
            it?.let {
                // Exactly 25 characters still counts as a name, and 26 or more goes to item_id; an
                // empty string falls to the name branch, where isNotEmpty drops it.
                if (it.length > MAX_LENGHT) {
                    it.isNotEmpty(bundle, "item_id")
                } else {
                    it.isNotEmpty(bundle, "item_name")
                }
            }
        }
        return bundle
    }

    // methods business

    fun dispatchAddToCart(dispatchProductAnalytics: DispatchProductAnalytics){

        // Built from a ready model. Unlike the isNotEmpty helpers, the plain putString calls store
        // null values as they are instead of skipping them. mapItems converts the ItemsList
        // entries together with all their dimension and stamp keys.
        val bundle = Bundle()
        bundle.putString(EVENT_CATEGORY, dispatchProductAnalytics.eventCategory)
        bundle.putString(EVENT_ACTION, dispatchProductAnalytics.eventAction)
        bundle.putString(EVENT_LABEL, dispatchProductAnalytics.eventLabel)
        bundle.putString(FREE_GIFT_LABEL, dispatchProductAnalytics.brindes)
        // price goes in unconditionally as the event value, including zero.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, dispatchProductAnalytics.price)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, dispatchProductAnalytics.currency)
        bundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            dispatchProductAnalytics.items.mapItems()
        )
        bundle.putString(TIMESTAMP_KEY, dispatchProductAnalytics.timestamp)
        // pageType is fixed to "product"; PAGE_TYPE_PRODUCT holds the same string.
        bundle.putString(FirebaseAnalyticsParams.PAGE_TYPE.paramName, "product")
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")
        // Logged as the standard add_to_cart event; dispatchRmAddToCart logs the same event name
        // with a different payload.
        logger.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
        Log.d(FirebaseAnalytics.Event.ADD_TO_CART, bundle.toString())
    }

    fun dispatchAddToWishList(block: DispatchAddToWishList.() -> Unit): DispatchAddToWishList {

        // Items go through map, the ItemDispatch conversion that adds stamps and a per-item device
        // key, not through mapItems.
        val dispatch = DispatchAddToWishList().also(block)

        val bundle = Bundle()
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, dispatch.price)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, dispatch.currency)
        bundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            dispatch.items.map()
        )
        bundle.putString(TIMESTAMP_KEY, dispatch.timestamp)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")
        logger.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle)
        Log.d(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle.toString())

        return dispatch
    }

    /**
     * Routes through categorySubMenuSend, so the tapped department path becomes one SELECT_ITEM
     * item; the filled model is not returned.
     */
    fun dispatchClickMenuView(block: DispatchImpressionMenuView.() -> Unit) {
        categorySubMenuSend(FirebaseAnalytics.Event.SELECT_ITEM, block)
    }

    fun dispatchClickView(block: DispatchBanner.() -> Unit): DispatchBanner {

        // Every field goes through isNotEmpty, so blank banner values are left out rather than
        // sent as empty strings.
        val dispatch = DispatchBanner().also(block)

        val bundle = Bundle()

        dispatch.promotionId.isNotEmpty(bundle, FirebaseAnalytics.Param.PROMOTION_ID)
        dispatch.promotionName.isNotEmpty(bundle, FirebaseAnalytics.Param.PROMOTION_NAME)
        dispatch.creativeName.isNotEmpty(bundle, FirebaseAnalytics.Param.CREATIVE_NAME)
        dispatch.creativeSlot.isNotEmpty(bundle, FirebaseAnalytics.Param.CREATIVE_SLOT)
        dispatch.eventAction.isNotEmpty(bundle, ECOMMERCE_ACTION)
        dispatch.eventCategory.isNotEmpty(bundle, ECOMMERCE_CATEGORY)
        dispatch.eventLabel.isNotEmpty(bundle, ECOMMERCE_LABEL)
        dispatch.timestamp.isNotEmpty(bundle, TIMESTAMP_KEY)
        dispatch.pageType.isNotEmpty(bundle, "pageType")
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        // A banner click is reported as SELECT_PROMOTION; dispatchImpressionView builds nearly the
        // same bundle for VIEW_PROMOTION.
        logger.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, bundle)
        Log.d(FirebaseAnalytics.Event.SELECT_PROMOTION, bundle.toString())

        return dispatch
    }

    fun dispatchContentView(dispatchProductAnalytics: DispatchProductAnalytics){

        // Same bundle as dispatchAddToCart, but without pageType, logged as VIEW_ITEM and not
        // echoed to logcat.
        val bundle = Bundle()
        bundle.putString(EVENT_CATEGORY, dispatchProductAnalytics.eventCategory)
        bundle.putString(EVENT_ACTION, dispatchProductAnalytics.eventAction)
        bundle.putString(EVENT_LABEL, dispatchProductAnalytics.eventLabel)
        bundle.putString(FREE_GIFT_LABEL, dispatchProductAnalytics.brindes)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, dispatchProductAnalytics.price)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, dispatchProductAnalytics.currency)
        bundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            dispatchProductAnalytics.items.mapItems()
        )
        bundle.putString(TIMESTAMP_KEY, dispatchProductAnalytics.timestamp)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")
        logger.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    /**
     * Returns the model that categoryMenuSend filled; the VIEW_ITEM_LIST event carries one item
     * per department entry.
     */
    fun dispatchEventMenuView(block: DispatchImpressionMenuView.() -> Unit): DispatchImpressionMenuView {
        return categoryMenuSend(FirebaseAnalytics.Event.VIEW_ITEM_LIST, block)
    }

    fun dispatchFbContentView(dispatchProductAnalytics: DispatchProductAnalytics){

        // Builds exactly the bundle dispatchContentView builds and logs the same VIEW_ITEM event.
        val bundle = Bundle()
        bundle.putString(EVENT_CATEGORY, dispatchProductAnalytics.eventCategory)
        bundle.putString(EVENT_ACTION, dispatchProductAnalytics.eventAction)
        bundle.putString(EVENT_LABEL, dispatchProductAnalytics.eventLabel)
        bundle.putString(FREE_GIFT_LABEL, dispatchProductAnalytics.brindes)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, dispatchProductAnalytics.price)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, dispatchProductAnalytics.currency)
        bundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            dispatchProductAnalytics.items.mapItems()
        )
        bundle.putString(TIMESTAMP_KEY, dispatchProductAnalytics.timestamp)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")
        logger.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    fun dispatchImpressionView(block: DispatchBanner.() -> Unit): DispatchBanner {
        val dispatch = DispatchBanner().also(block)

        val bundle = Bundle()

        dispatch.promotionId.isNotEmpty(bundle, FirebaseAnalytics.Param.PROMOTION_ID)
        dispatch.promotionName.isNotEmpty(bundle, FirebaseAnalytics.Param.PROMOTION_NAME)
        dispatch.creativeName.isNotEmpty(bundle, FirebaseAnalytics.Param.CREATIVE_NAME)
        dispatch.creativeSlot.isNotEmpty(bundle, FirebaseAnalytics.Param.CREATIVE_SLOT)
        dispatch.eventAction.isNotEmpty(bundle, ECOMMERCE_ACTION)
        dispatch.eventCategory.isNotEmpty(bundle, ECOMMERCE_CATEGORY)
        dispatch.eventLabel.isNotEmpty(bundle, ECOMMERCE_LABEL)
        dispatch.timestamp.isNotEmpty(bundle, TIMESTAMP_KEY)
        dispatch.pageType.isNotEmpty(bundle, "pageType")
        // The model's device value is written here, then replaced by "app" just below, because
        // both writes use the key "device".
        dispatch.device.isNotEmpty(bundle, "device")

        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        logger.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, bundle)

        return dispatch
    }

    fun dispatchInitCheckout(block: DispatchInitCheckout.() -> Unit): DispatchInitCheckout {
        val dispatch = DispatchInitCheckout().also(block)

        val bundle = Bundle()
        // Each list is flattened to a string by joinForAnalytics; for example, quantities [1, 2]
        // become "[1, 2]", and an empty cart sends "[]" for all three.
        bundle.putString(FirebaseAnalytics.Param.CONTENT, dispatch.contentIdList.joinForAnalytics())
        bundle.putString(FirebaseAnalytics.Param.PRICE, dispatch.priceList.joinForAnalytics())
        bundle.putString(FirebaseAnalytics.Param.QUANTITY, dispatch.quantityList.joinForAnalytics())
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, dispatch.currency)
        bundle.putString(TIMESTAMP_KEY, dispatch.timestamp)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        logger.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)

        return dispatch
    }

    fun dispatchLogin(block: DispatchLogin.() -> Unit): DispatchLogin {

        val login = DispatchLogin().also(block)

        val bundle = Bundle()
        // The uuid goes into the bundle as user_id and is also passed to setUserId below.
        bundle.putString("user_id", login.uuid)
        bundle.putString(FirebaseAnalytics.Param.METHOD, login.method)
        bundle.putString(TIMESTAMP_KEY, login.timestamp)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        // pageType is fixed to "userLogin", the same string as PAGE_TYPE_LOGIN.
        bundle.putString(FirebaseAnalyticsParams.PAGE_TYPE.paramName, "userLogin")

        // The user id is set before the login event is logged.
        logger.setUserId(login.uuid)
        logger.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)

        return login
    }

    fun dispatchManualScreenView(block: DispatchManualScreenView.() -> Unit): DispatchManualScreenView {
        val dispatch = DispatchManualScreenView().also(block)

        val bundle = Bundle()

        // Optional fields below are added only when non-null and not blank, so whitespace-only
        // values are dropped as well.
        if (!dispatch.idUsuario.isNullOrBlank()) {
            bundle.putString("idUsuario", dispatch.idUsuario)
        }

        // A user counts as logged in when idUsuario is neither "" nor "anonymous". For example,
        // "123" gives "logado", while "anonymous" or "" gives "nao-logado".
        bundle.putString(
                LOGIN_ENABLED_KEY,
                if (dispatch.idUsuario != "" && !(dispatch.idUsuario.equals("anonymous"))) "logado" else "nao-logado"
        )

        if (!dispatch.cidadeuf.isNullOrBlank()) {
            bundle.putString("cidadeuf", dispatch.cidadeuf)
        }

        if (!dispatch.pageType.isNullOrBlank()) {
            bundle.putString("pageType", dispatch.pageType)
        }

        // For a logged-in user, this is "0" when the model's cepPreenchido is "" and "1" for any
        // other value. For an empty or "anonymous" id it is "undefined". For example, idUsuario
        // "123" with a filled cepPreenchido gives "1".
        bundle.putString(
                "cepPreenchido",
                if (dispatch.idUsuario != "" && !(dispatch.idUsuario.equals("anonymous")))
                    if (dispatch.cepPreenchido == "") "0" else "1"
                else "undefined"
        )

        // Written from the model, but replaced by "app" further down, since DEVICE.paramName is
        // also "device".
        bundle.putString("device", dispatch.device)

        if (!dispatch.campanha.isNullOrBlank()) {
            bundle.putString("campanha", dispatch.campanha)
        }

        if (!dispatch.mediaInterna.isNullOrBlank()) {
            bundle.putString("mediaInterna", dispatch.mediaInterna)
        }

        if (!dispatch.closeness.isNullOrBlank()) {
            bundle.putString("closeness", dispatch.closeness)
        }

        if (!dispatch.informacoesLojista.isNullOrBlank()) {
            bundle.putString("informacoesLojista", dispatch.informacoesLojista)
        }

        if (!dispatch.pageSeller.isNullOrBlank()) {
            bundle.putString("pageSeller", dispatch.pageSeller)
        }

        // tipoCadastro is written without the blank check the optional fields get.
        bundle.putString("tipoCadastro", dispatch.tipoCadastro)

        // Uses the same logged-in test as loginAtivo, giving "Logged-in" or "Logged-out", the
        // strings in LOGGED and LOGGED_OUT.
        bundle.putString(
                "loginStatus",
                if (dispatch.idUsuario != "" && !(dispatch.idUsuario.equals("anonymous"))) "Logged-in" else "Logged-out"
        )

        if (!dispatch.sexo.isNullOrBlank()) {
            bundle.putString("sexo", dispatch.sexo)
        }

        if (!dispatch.customerId.isNullOrBlank()) {
            bundle.putString("customerId", dispatch.customerId)
        }

        if (!dispatch.cardStatus.isNullOrBlank()) {
            bundle.putString("cardStatus", dispatch.cardStatus)
        }

        // screenName goes under both the Firebase screen_name parameter and the custom screenName
        // key.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, dispatch.screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, dispatch.screenClass)
        bundle.putString(SCREEN_NAME_GTM, dispatch.screenName)
        bundle.putString(TIMESTAMP_KEY, dispatch.timestamp)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        // Logged as the standard SCREEN_VIEW event, the same name dispatchScreenView uses.
        logger.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        return dispatch
    }

    fun dispatchProductList(dispatch: DispatchProductAnalytics){

        // Overloads the DispatchProductList version further down. This one takes a
        // DispatchProductAnalytics, converts items with mapItems, and adds event category, action,
        // label and a numeric value.
        val bundle = Bundle()
        bundle.putString(EVENT_CATEGORY, dispatch.eventCategory)
        bundle.putString(EVENT_ACTION, dispatch.eventAction)
        bundle.putString(EVENT_LABEL, dispatch.eventLabel)
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, dispatch.itemListName)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, dispatch.price)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, dispatch.currency)
        bundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            dispatch.items.mapItems()
        )
        bundle.putString(TIMESTAMP_KEY, dispatch.timestamp)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")
        logger.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
    }

    fun dispatchPurchase(block: DispatchPurchase.() -> Unit): DispatchPurchase {
        val dispatch = DispatchPurchase().also(block)

        val bundle = Bundle()

        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, dispatch.contentType)
        // Content ids, prices and quantities each go as one bracketed string via joinForAnalytics,
        // while revenue goes in as the numeric value, even when zero.
        bundle.putString(
                FirebaseAnalytics.Param.CONTENT,
                dispatch.contentIdList.joinForAnalytics()
        )
        bundle.putString(FirebaseAnalytics.Param.PRICE, dispatch.priceList.joinForAnalytics())
        bundle.putString(FirebaseAnalytics.Param.QUANTITY, dispatch.qtdList.joinForAnalytics())
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, dispatch.revenue)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, dispatch.currency)
        // The order id is sent as the transaction id and the country under location.
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, dispatch.orderId)
        bundle.putString(FirebaseAnalytics.Param.LOCATION, dispatch.country)
        bundle.putString(TIMESTAMP_KEY, dispatch.timestamp)
        // cardBrand must be non-null, because the no-argument isNotEmpty is called on it directly;
        // an empty brand leaves checkout_option out.
        if (dispatch.cardBrand.isNotEmpty()) {
            bundle.putString(CHECKOUT_OPTION, dispatch.cardBrand)
        }
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        logger.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)

        return dispatch
    }

    fun dispatchRecommendationClickItem(dispatch: DispatchProductAnalytics) {

        // Same fields as dispatchProductList(DispatchProductAnalytics), plus pageType, logged as
        // SELECT_ITEM. dispatchRecommendationImpressionView sends the identical bundle as
        // VIEW_ITEM_LIST.
        val bundle = Bundle()
        bundle.putString(EVENT_CATEGORY, dispatch.eventCategory)
        bundle.putString(EVENT_ACTION, dispatch.eventAction)
        bundle.putString(EVENT_LABEL, dispatch.eventLabel)
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, dispatch.itemListName)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, dispatch.price)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, dispatch.currency)
        bundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            dispatch.items.mapItems()
        )
        bundle.putString(TIMESTAMP_KEY, dispatch.timestamp)
        bundle.putString("pageType", dispatch.pageType)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")
        logger.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
        // Echoes the sent bundle to logcat, with the event name as tag.
        Log.d(FirebaseAnalytics.Event.SELECT_ITEM, bundle.toString())

    }

    fun dispatchRecommendationImpressionView(dispatch: DispatchProductAnalytics) {

        val bundle = Bundle()
        bundle.putString(EVENT_CATEGORY, dispatch.eventCategory)
        bundle.putString(EVENT_ACTION, dispatch.eventAction)
        bundle.putString(EVENT_LABEL, dispatch.eventLabel)
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, dispatch.itemListName)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, dispatch.price)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, dispatch.currency)
        bundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            dispatch.items.mapItems()
        )
        bundle.putString(TIMESTAMP_KEY, dispatch.timestamp)
        bundle.putString("pageType", dispatch.pageType)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")
        logger.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
        Log.d(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle.toString())

    }

    fun dispatchRegister(block: DispatchRegister.() -> Unit): DispatchRegister {

        val dispatch = DispatchRegister().also(block)

        val bundle = Bundle()
        // Same shape as dispatchLogin, but method is always "email" and pageType is "register".
        // The uuid is also passed to setUserId before the SIGN_UP event is logged.
        bundle.putString("user_id", dispatch.uuid)
        bundle.putString(FirebaseAnalytics.Param.METHOD, METHOD_EMAIL)
        bundle.putString(TIMESTAMP_KEY, dispatch.timestamp)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        bundle.putString(FirebaseAnalyticsParams.PAGE_TYPE.paramName, "register")

        logger.setUserId(dispatch.uuid)
        logger.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
        Log.d(FirebaseAnalytics.Event.SIGN_UP, bundle.toString())

        return dispatch

    }

    fun dispatchRmAddToCart(block: DispatchRmAddToCart.() -> Unit): DispatchRmAddToCart {

        val dispatch = DispatchRmAddToCart().also(block)

        val bundle = Bundle()
        // Uses totalPrice as the value and map for the ItemDispatch items. It logs ADD_TO_CART,
        // like dispatchAddToCart, but without event category, action, label or pageType.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, dispatch.totalPrice)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, dispatch.currency)
        bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, dispatch.items.map())
        bundle.putString(TIMESTAMP_KEY, dispatch.timestamp)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        logger.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)

        return dispatch
    }

    fun dispatchScreenView(block: DispatchScreenView.() -> Unit): DispatchScreenView {

        val dispatch = DispatchScreenView().also(block)

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, dispatch.screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, dispatch.screenClass)
        bundle.putString(SCREEN_NAME_GTM, dispatch.screenName)

        // idUsuario is written unconditionally here, unlike dispatchManualScreenView, which skips
        // a blank id.
        bundle.putString("idUsuario", dispatch.uuid)
        bundle.putString(TIMESTAMP_KEY, dispatch.timestamp)

        // loginAtivo is added only when isSendLogged is true. It uses the same test as
        // dispatchManualScreenView: "" or "anonymous" gives "nao-logado", and any other value
        // gives "logado".
        if (dispatch.isSendLogged) {
            bundle.putString(
                    LOGIN_ENABLED_KEY,
                    if (dispatch.uuid != "" && !(dispatch.uuid.equals("anonymous"))) "logado" else "nao-logado"
            )
        }

        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        // pageType must be non-null, because the no-argument isNotEmpty is called on it directly;
        // an empty value leaves the key out.
        if (dispatch.pageType.isNotEmpty()) {
            bundle.putString("pageType", dispatch.pageType)
        }

        logger.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        return dispatch
    }

    fun dispatchSearch(block: DispatchSearch.() -> Unit): DispatchSearch {
        val dispatch = DispatchSearch().also(block)

        val bundle = Bundle()
        // The term goes under Firebase's search_term without an emptiness check, so an empty
        // search is still sent.
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, dispatch.term)
        bundle.putString(TIMESTAMP_KEY, dispatch.timestamp)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        logger.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)

        return dispatch
    }

    fun dispatchWishlistList(block: DispatchProductList): DispatchProductList {
        val dispatch = DispatchProductList()

        val bundle = Bundle()

        // Every value is read from the passed DispatchProductList, and items go through map. This
        // is the same bundle and event as dispatchProductList(DispatchProductList).
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, block.itemListId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, block.itemListName)
        bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, block.items.map())
        bundle.putString(TIMESTAMP_KEY, block.timestamp)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        logger.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)

        return dispatch
    }

    /**
     * bundleOf puts "device blocked" under device, and the apply block then overwrites that same
     * key with "app", so the event carries device = "app". The event name equals DEVICE_BLOCKED.
     */
    fun logBlockDevice() = logger.logEvent(
            "device_blocked",
            bundleOf("device" to "device blocked")
                    .apply { putString(FirebaseAnalyticsParams.DEVICE.paramName, "app") }
    )

    /**
     * The link goes under mapped_link, the MAPPED_LINK key, in an event named like
     * MAPPED_UNKNOWN_LINK.
     */
    fun logMappedLink(link: String) = logger.logEvent(
            "mapped_unknown_link",
            bundleOf("mapped_link" to link)
                    .apply { putString(FirebaseAnalyticsParams.DEVICE.paramName, "app") }
    )

    /**
     * The link is sent as given under unknown_link, with no length or null check here; the event
     * name equals UNKNOWN_LINK_OPENED.
     */
    fun logUnknownLink(link: String) = logger.logEvent(
            "unknown_link_opened",
            bundleOf("unknown_link" to link)
                    .apply { putString(FirebaseAnalyticsParams.DEVICE.paramName, "app") }
    )

    /**
     * Converts ItemDispatch models into item bundles. Called with no lambda, map() resolves to
     * this member rather than the standard collection map. Unlike mapItems, each item gets device
     * = "app" and no dimension keys.
     */
    fun List<ItemDispatch>.map(): ArrayList<Parcelable> {
        val categorySbList = mutableListOf<Bundle>()

        this.forEach { product ->
            val bundle = Bundle()
            product.itemId.isNotEmpty(bundle, "item_id")
            product.itemName.isNotEmpty(bundle, "item_name")
            // The isNotEmpty overload used depends on each field's type. A Double is written only
            // when above zero, an Int or Float whenever it is non-null, and a String when
            // non-empty.
            product.price.isNotEmpty(bundle, "price")
            product.quantity.isNotEmpty(bundle, "quantity")
            product.brand.isNotEmpty(bundle, "item_brand")
            product.category.isNotEmpty(bundle, "item_category")

            // custom params
            product.productStamp.isNotEmpty(bundle, PRODUCT_STAMP)
            // The stamp keys come from this class's private values, which mapItems shares.
            product.seasonStamp.isNotEmpty(bundle, SEASON_STAMP)
            product.promoStamp.isNotEmpty(bundle, PROMO_STAMP)
            product.logisticsStamp.isNotEmpty(bundle, LOGISTICS_STAMP)
            product.highlightStamp.isNotEmpty(bundle, HIGHLIGHT_STAMP)
            product.hiddenStamp.isNotEmpty(bundle, HIDDEN_STAMP)

            // Each item bundle carries its own device key, besides the one on the event bundle.
            bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

            categorySbList.add(bundle)
        }
        return ArrayList(categorySbList)

    }

    /**
     * Converts ItemsList models into item bundles with the standard item fields, the numbered
     * dimension keys and the stamp keys. Each key is skipped when its value is null or empty, or,
     * for a Double, not above zero. These item bundles carry no device key.
     */
    fun List<ItemsList>.mapItems(): ArrayList<Parcelable> {
        val categorySbList = mutableListOf<Bundle>()

        this.forEach { product ->
            val bundle = Bundle()
            product.itemName.isNotEmpty(bundle, "item_name")
            product.itemCategory.isNotEmpty(bundle, "item_category")
            product.itemVariant.isNotEmpty(bundle, "item_variant")
            product.itemBrand.isNotEmpty(bundle, "item_brand")
            product.itemId.isNotEmpty(bundle, "item_id")
            product.price.isNotEmpty(bundle, "price")
            product.discount.isNotEmpty(bundle, "discount")
            product.index.isNotEmpty(bundle, "index")
            product.quantity.isNotEmpty(bundle, "quantity")
            product.coupon.isNotEmpty(bundle, "coupon")
            product.valores.isNotEmpty(bundle, "valores")
            product.valoresCartao.isNotEmpty(bundle, "valoresCartao")
            product.itemListName.isNotEmpty(bundle, "item_list_name")
            product.itemCategory2.isNotEmpty(bundle, "item_category2")
            product.itemCategory3.isNotEmpty(bundle, "item_category3")
            product.itemCategory4.isNotEmpty(bundle, "item_category4")
            product.itemCategory5.isNotEmpty(bundle, "item_category5")

            // custom dimension
            product.dimension2.isNotEmpty(bundle, "dimension2")
            // Dimension keys are spelled as literals that equal the constants in FaDimensions.kt.
            product.dimension9.isNotEmpty(bundle, "dimension9")
            product.dimension14.isNotEmpty(bundle, "dimension14")
            product.dimension15.isNotEmpty(bundle, "dimension15")
            product.dimension19.isNotEmpty(bundle, "dimension19")
            product.dimension20.isNotEmpty(bundle, "dimension20")
            product.dimension21.isNotEmpty(bundle, "dimension21")
            product.dimension22.isNotEmpty(bundle, "dimension22")
            product.dimension23.isNotEmpty(bundle, "dimension23")
            product.dimension26.isNotEmpty(bundle, "dimension26")
            product.dimension27.isNotEmpty(bundle, "dimension27")
            product.dimension30.isNotEmpty(bundle, "dimension30")
            product.dimension31.isNotEmpty(bundle, "dimension31")
            product.dimension32.isNotEmpty(bundle, "dimension32")
            product.dimension34.isNotEmpty(bundle, "dimension34")
            product.dimension64.isNotEmpty(bundle, "dimension64")
            product.dimension72.isNotEmpty(bundle, "dimension72")
            product.dimension80.isNotEmpty(bundle, "dimension80")
            product.dimension94.isNotEmpty(bundle, "dimension94")
            product.dimension110.isNotEmpty(bundle, "dimension110")
            product.dimension111.isNotEmpty(bundle, "dimension111")
            product.dimension113.isNotEmpty(bundle, "dimension113")
            product.dimension114.isNotEmpty(bundle, "dimension114")
            product.dimension115.isNotEmpty(bundle, "dimension115")
            product.dimension116.isNotEmpty(bundle, "dimension116")
            product.dimension117.isNotEmpty(bundle, "dimension117")
            product.dimension118.isNotEmpty(bundle, "dimension118")
            product.dimension119.isNotEmpty(bundle, "dimension119")
            product.dimension121.isNotEmpty(bundle, "dimension121")
            product.dimension122.isNotEmpty(bundle, "dimension122")
            product.dimension123.isNotEmpty(bundle, "dimension123")
            product.dimension133.isNotEmpty(bundle, "dimension133")
            product.dimension134.isNotEmpty(bundle, "dimension134")
            product.dimension135.isNotEmpty(bundle, "dimension135")
            product.dimension155.isNotEmpty(bundle, "dimension155")

            // custom params
            product.productStamp.isNotEmpty(bundle, PRODUCT_STAMP)
            product.seasonStamp.isNotEmpty(bundle, SEASON_STAMP)
            product.promoStamp.isNotEmpty(bundle, PROMO_STAMP)
            product.logisticsStamp.isNotEmpty(bundle, LOGISTICS_STAMP)
            product.highlightStamp.isNotEmpty(bundle, HIGHLIGHT_STAMP)
            product.hiddenStamp.isNotEmpty(bundle, HIDDEN_STAMP)
            categorySbList.add(bundle)
        }

        return ArrayList(categorySbList)
    }

    /**
     * Changes the caller's Bundle in place: device is set to "app", replacing any existing device
     * value, before the event is logged.
     */
    fun sendData(nameEvent: String, data: Bundle) {
        data.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")
        logger.logEvent(nameEvent, data)
    }

    /**
     * Overload for DispatchProductList. Its literal keys equal Firebase's item_list_id,
     * item_list_name and items, so it sends the same VIEW_ITEM_LIST bundle as
     * dispatchWishlistList.
     */
    fun dispatchProductList(dispatchProductList: DispatchProductList): DispatchProductList {
        val dispatch = DispatchProductList()

        val bundle = Bundle()
        bundle.putString("item_list_id", dispatchProductList.itemListId)
        bundle.putString("item_list_name", dispatchProductList.itemListName)
        bundle.putParcelableArrayList("items", dispatchProductList.items.map())
        bundle.putString(TIMESTAMP_KEY, dispatchProductList.timestamp)
        bundle.putString(FirebaseAnalyticsParams.DEVICE.paramName, "app")

        logger.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)

        return dispatch
    }

}
