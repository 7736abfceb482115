/*
 * Builds analytics event objects from plain arguments and passes them to the fa or ga handlers
 * inside the block given to BaseAnalytics.sendAnalytics. Every public method is @JvmStatic on a
 * Kotlin object, so Java code calls them as static methods without holding an instance. The object
 * has no fields, so calls share no state here and may come in any order; what happens after fa or
 * ga runs is decided by BaseAnalytics. Only two methods filter their input before sending: the
 * manual screen view needs a non-blank screen name and class, and sendData drops an empty event
 * name.
 */
package br.com.talbetra.analytics

import android.os.Bundle
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics
import br.com.talbetra.analytics.firebase.model.DispatchProductList

/**
 * Gives Java callers static entry points. Each method hands one event object to the callback of
 * BaseAnalytics.sendAnalytics, through fa, ga or both, and does no other work.
 */
object JavaWrapperSendAnalytics {

    /**
     * Sends one screen view to both fa and ga from the same sendAnalytics block, with fa called
     * first, so a rejected screen name or class suppresses both events together.
     */
    @JvmStatic
    fun sendAllManualScreenView(
        idUsuario: String?,
        cidadeuf: String?,
        pageType: String?,
        cepPreenchido: String?,
        campanha: String?,
        mediaInterna: String?,
        closeness: String?,
        informacoesLojista: String?,
        pageSeller: String?,
        tipoCadastro: String?,
        sexo: String?,
        customerId: String?,
        contentType: String?,
        screenName: String?,
        screenClass: String?,
        loadTime: Long
    ) {
        // The safe call makes null count as absent: null?.isNotBlank() is null, and null == true
        // is false. With screenName "Home" and screenClass "  ", isNotBlank is false for the
        // class, so neither event is built.
        if (screenName?.isNotBlank() == true && screenClass?.isNotBlank() == true) {
            BaseAnalytics.sendAnalytics {
                fa(
                    SendAllManualScreenViewFa(
                        idUsuario,
                        cidadeuf,
                        pageType,
                        cepPreenchido,
                        campanha,
                        mediaInterna,
                        closeness,
                        informacoesLojista,
                        pageSeller,
                        tipoCadastro,
                        sexo,
                        customerId,
                        screenName,
                        screenClass,
                        loadTime
                    )
                )
                // The ga event takes the same user and page fields up to screenClass; loadTime is
                // passed only to the fa event above.
                ga(
                    SendAllManualScreenViewGa(
                        idUsuario,
                        cidadeuf,
                        pageType,
                        cepPreenchido,
                        campanha,
                        mediaInterna,
                        closeness,
                        informacoesLojista,
                        pageSeller,
                        tipoCadastro,
                        sexo,
                        customerId,
                        screenName,
                        screenClass,
                    )
                )
            }
        }
    }

    /**
     * Both link methods take a non-null String, so a Java caller passing null fails at Kotlin's
     * parameter check before any event is built.
     */
    @JvmStatic
    fun faSendRequestedLink(link: String) {
        BaseAnalytics.sendAnalytics {
            fa(
                FaSendRequestedLink(
                    link
                )
            )
        }
    }

    /**
     * Same shape as faSendRequestedLink, but the link is wrapped in FaSendUnknownLink, so the two
     * cases reach fa as different event types.
     */
    @JvmStatic
    fun faSendUnknownLink(link: String) {
        BaseAnalytics.sendAnalytics {
            fa(
                FaSendUnknownLink(
                    link
                )
            )
        }
    }

    /**
     * faDispatchAnalyticsProductList and faDispatchProductList accept the same
     * DispatchProductAnalytics and differ only in the event class built,
     * FaAnalyticsProductListAction versus FaProductListAction.
     */
    @JvmStatic
    fun faDispatchAnalyticsProductList(
        dispatch: DispatchProductAnalytics
    ) {

        BaseAnalytics.sendAnalytics {
            fa(
                FaAnalyticsProductListAction(
                    dispatch
                )
            )
        }
    }

    @JvmStatic
    fun faDispatchProductList(
        dispatch: DispatchProductAnalytics
    ) {
        BaseAnalytics.sendAnalytics {
            fa(
                FaProductListAction(
                    dispatch
                )
            )
        }
    }

    /**
     * Unlike the product-list methods, the wishlist list takes a DispatchProductList and passes it
     * on unchanged.
     */
    @JvmStatic
    fun faDispatchWishlistList(
        dispatchWishlistList: DispatchProductList
    ) {
        BaseAnalytics.sendAnalytics {
            fa(
                FaDispatchWishlistList(
                    dispatchWishlistList
                )
            )
        }
    }

    @JvmStatic
    fun faDispatchAddToWishList(
        contentId: String,
        price: Double,
        currency: String,
        name: String,
        brand: String = "",
        category: String = "",
        value: Double,
        productStamp: String = "",
        seasonStamp: String = "",
        promoStamp: String = "",
        logisticsStamp: String = "",
        highlightStamp: String = "",
        hiddenStamps: String = ""
    ) {
        BaseAnalytics.sendAnalytics {
            // The event constructor takes price and currency before contentId, so its positional
            // order differs from this method's parameters; when adding a field, follow the
            // constructor's order, not the signature's.
            fa(
                FaAddToWishListAction(
                    price,
                    currency,
                    contentId,
                    name,
                    brand,
                    category,
                    productStamp,
                    seasonStamp,
                    promoStamp,
                    logisticsStamp,
                    highlightStamp,
                    hiddenStamps
                )
            )
        }
    }

    /**
     * uuid and timestamp are both strings and go in that order; no formatting or validation of the
     * timestamp happens here.
     */
    @JvmStatic
    fun faDispatchRegister(
        uuid: String,
        timestamp: String
    ) {
        BaseAnalytics.sendAnalytics {
            fa(
                FaRegisterAction(
                    uuid,
                    timestamp
                )
            )
        }
    }

    /**
     * The term passes through unchanged, so an empty or blank term is still sent as a search
     * event.
     */
    @JvmStatic
    fun faDispatchSearch(
        term: String
    ) {
        BaseAnalytics.sendAnalytics {
            fa(
                FaSearchAction(
                    term
                )
            )
        }
    }

    /**
     * method defaults to an empty string for Kotlin callers only; Java callers supply it
     * explicitly.
     */
    @JvmStatic
    fun faDispatchLogin(
        uuid: String,
        method: String = ""
    ) {
        BaseAnalytics.sendAnalytics {
            fa(
                FaLoginAction(
                    uuid,
                    method
                )
            )
        }
    }

    /**
     * faDispatchContentView and faDispatchFbContentView take the same DispatchProductAnalytics and
     * differ only in event class, so a screen that needs both events must call both methods.
     */
    @JvmStatic
    fun faDispatchContentView(
        dispatchProductAnalytics: DispatchProductAnalytics
    ) {
        BaseAnalytics.sendAnalytics {
            fa(
                FaContentViewAction(
                    dispatchProductAnalytics
                )
            )
        }
    }

    @JvmStatic
    fun faDispatchFbContentView(
        dispatchProductAnalytics: DispatchProductAnalytics
    ) {
        BaseAnalytics.sendAnalytics {
            fa(
                FaFbContentViewAction(
                    dispatchProductAnalytics
                )
            )
        }
    }

    /**
     * The whole DispatchProductAnalytics object goes into FaAddToCartAction; any choice of fields
     * is made by that class, not here.
     */
    @JvmStatic
    fun faDispatchAddToCart(
        dispatchProductAnalytics: DispatchProductAnalytics
    ) {
        BaseAnalytics.sendAnalytics {
            fa(
                FaAddToCartAction(
                    dispatchProductAnalytics
                )
            )
        }
    }

    /**
     * Prices and quantities arrive here as lists of strings, unlike faDispatchPurchase, which
     * takes Double and Int lists; the three lists are forwarded as given, with no check that their
     * sizes match.
     */
    @JvmStatic
    fun faDispatchInitCheckout(
        contentIdList: List<String>,
        priceList: List<String>,
        quantityList: List<String>,
        currency: String
    ) {
        BaseAnalytics.sendAnalytics {
            fa(
                FaInitCheckoutAction(
                    contentIdList,
                    priceList,
                    quantityList,
                    currency
                )
            )
        }
    }

    /**
     * Every parameter has a default, revenue 0.0 and empty lists and strings, so a Kotlin call
     * with no arguments still sends a purchase event with empty content; Java callers still supply
     * all nine values.
     */
    @JvmStatic
    fun faDispatchPurchase(
        contentType: String = "",
        contentIdList: List<String> = listOf(),
        priceList: List<Double> = listOf(),
        qtdList: List<Int> = listOf(),
        revenue: Double = 0.0,
        currency: String = "",
        orderId: String = "",
        country: String = "",
        cardBrand: String = ""
    ) {
        BaseAnalytics.sendAnalytics {
            fa(
                FaPurchaseAction(
                    contentType,
                    contentIdList,
                    priceList,
                    qtdList,
                    revenue,
                    currency,
                    orderId,
                    country,
                    cardBrand
                )
            )
        }
    }

    /**
     * The ga methods from here on take two plain strings, a category-like value then a label, so
     * swapping them is not caught by the compiler.
     */
    @JvmStatic
    fun gaSendImpression(clickCategory: String, clickLabel: String) {
        BaseAnalytics.sendAnalytics {
            ga(
                GaSendImpression(clickCategory, clickLabel)
            )
        }
    }

    @JvmStatic
    fun gaOpenTableSize(productCategory: String, label: String) {
        BaseAnalytics.sendAnalytics {
            ga(
                GaOpenTableSize(productCategory, label)
            )
        }
    }

    @JvmStatic
    fun gaOpenVirtualDressingRoom(productCategory: String, label: String) {
        BaseAnalytics.sendAnalytics {
            ga(
                GaOpenVirtualDressingRoom(productCategory, label)
            )
        }
    }

    /**
     * Only the empty string is rejected: "" returns before sendAnalytics runs, while "  " passes
     * isEmpty and is sent with its Bundle.
     */
    @JvmStatic
    fun sendData(nameEvent: String, data: Bundle) {
        if (nameEvent.isEmpty()) {
            //do nothing
            return
        }
        BaseAnalytics.sendAnalytics {
            fa(SendDataLogger(nameEvent, data))
        }
    }

    /**
     * Unlike sendData, nameEvent is not checked, so an empty name still reaches fa as a
     * FaClickLogger event.
     */
    @JvmStatic
    fun sendFaClick(nameEvent: String, data: Bundle) {
        BaseAnalytics.sendAnalytics {
            fa(FaClickLogger(nameEvent, data))
        }
    }

    /**
     * sendGaTap and sendGaClick take the same two strings and differ only in event class,
     * GaTapLogger versus GaClickLogger.
     */
    @JvmStatic
    fun sendGaTap(
        eventCategory: String,
        eventLabel: String
    ) {
        BaseAnalytics.sendAnalytics {
            ga(GaTapLogger(eventCategory, eventLabel))
        }
    }

    @JvmStatic
    fun sendGaClick(eventCategory: String, eventLabel: String) {
        BaseAnalytics.sendAnalytics {
            ga(GaClickLogger(eventCategory, eventLabel))
        }
    }

    /**
     * sendPaymentSelected and sendDeliveryOptionsClick each route a category and label to ga
     * through their own logger class.
     */
    @JvmStatic
    fun sendPaymentSelected(category: String, label: String) {
        BaseAnalytics.sendAnalytics {
            ga(PaymentSelectedLogger(category, label))
        }
    }

    @JvmStatic
    fun sendDeliveryOptionsClick(category: String, label: String) {
        BaseAnalytics.sendAnalytics {
            ga(DeliveryOptionsClickLogger(category, label))
        }
    }

    /**
     * All nine values go to EnhancedEcommerceLogger in signature order; customDimensions is passed
     * whole as Int-to-String pairs, so an empty list or repeated indexes are left for that class
     * to handle.
     */
    @JvmStatic
    fun sendEnhancedEcommerce(
        enhancedAction: String,
        eventAction: String,
        label: String,
        code: String,
        name: String,
        category: String,
        price: Double,
        listName: String,
        customDimensions: List<Pair<Int, String>>
    ) {
        BaseAnalytics.sendAnalytics {
            ga(
                EnhancedEcommerceLogger(
                    enhancedAction,
                    eventAction,
                    label,
                    code,
                    name,
                    category,
                    price,
                    listName,
                    customDimensions
                )
            )
        }
    }

    /**
     * Both recommendation methods go through fa, not ga, and pass the DispatchProductAnalytics
     * unchanged.
     */
    @JvmStatic
    fun sendRecommendationViewImpressionView(dispatch: DispatchProductAnalytics) {
        BaseAnalytics.sendAnalytics {
            fa(
                RecommendationImpressionViewLogger(
                    dispatch
                )
            )
        }
    }

    @JvmStatic
    fun sendRecommendationClickItem(dispatch: DispatchProductAnalytics) {
        BaseAnalytics.sendAnalytics {
            fa(
                RecommendationClickItemLogger(
                    dispatch
                )
            )
        }
    }

    /**
     * The suggestion term goes to ga alone, unlike faDispatchSearch, which sends its term to fa.
     */
    @JvmStatic
    fun sendSuggestion(suggestionTerm: String) {
        BaseAnalytics.sendAnalytics {
            ga(
                SuggestionLogger(suggestionTerm)
            )
        }
    }

    /**
     * sendViewPromotion and sendClickViewPromotion share the same eight string parameters in the
     * same order and forward them positionally; they differ only in building
     * ViewPromotionImpression or ClickViewPromotionLogger.
     */
    @JvmStatic
    fun sendViewPromotion(
        creativeName: String,
        promotionName: String,
        promotionId: String,
        creativeSlot: String,
        eventAction: String,
        eventCategory: String,
        eventLabel: String,
        pageType: String
    ) {
        BaseAnalytics.sendAnalytics {
            fa(
                ViewPromotionImpression(
                    creativeName,
                    promotionName,
                    promotionId,
                    creativeSlot,
                    eventAction,
                    eventCategory,
                    eventLabel,
                    pageType
                )
            )
        }
    }

    @JvmStatic
    fun sendClickViewPromotion(
        creativeName: String,
        promotionName: String,
        promotionId: String,
        creativeSlot: String,
        eventAction: String,
        eventCategory: String,
        eventLabel: String,
        pageType: String
    ) {
        BaseAnalytics.sendAnalytics {
            fa(
                ClickViewPromotionLogger(
                    creativeName,
                    promotionName,
                    promotionId,
                    creativeSlot,
                    eventAction,
                    eventCategory,
                    eventLabel,
                    pageType
                )
            )
        }
    }
}
