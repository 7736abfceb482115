/*
 * Wraps BaseAnalytics in static functions that Java callers reach through @JvmStatic. Each public
 * function gets the analytics instance from the given context, using the application instance when
 * the context is null, and then calls pushEvent or sendTap. Many of the named variants forward to
 * the three-argument trackEvent, which sets the action to "clique".
 */
package analytics

import android.content.Context
import br.com.talbetra.model.Error
import talbetra.com.napps.core.BaseAnalytics
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SellerDomain
import talbetra.com.napps.pdp.domain.SkuDomain

/**
 * Static entry points that turn screen actions into BaseAnalytics events (category, action, label).
 */
object AnalyticsTracker {

    private const val ACTION_CLICK = "clique"
    private const val SCREEN_QUESTIONS = "/preference-center/perguntas"

    /**
     * A null context falls back to CustomApplication.getInstance(), so callers without a context,
     * like trackOnSiteEvent, still send events.
     */
    private fun analytics(context: Context?): BaseAnalytics =
        BaseAnalytics_.getInstance_(context ?: CustomApplication.getInstance())

    @JvmStatic
    fun trackEvent(context: Context?, category: String) {
        // Forwards a null label, so the event carries only the category and the click action.
        trackEvent(context, category, null)
    }

    @JvmStatic
    fun trackEvent(context: Context?, category: String, label: String?) {
        analytics(context).pushEvent(category, ACTION_CLICK, label)
    }

    @JvmStatic
    fun trackEvent(context: Context?, category: String, action: String?, label: String?) {
        analytics(context).pushEvent(category, action, label)
    }

    /** Preference-center search: category from the question type, action from the preference type. */
    @JvmStatic
    fun trackEvent(questionType: Int, preferenceType: String?, label: String, context: Context?) {
        // The category is the question's screen path, so question type 2 becomes
        // "/preference-center/perguntas/2". The preference type fills the action slot.
        analytics(context).pushEvent(getQuestionCategory(questionType), preferenceType, label)
    }

    @JvmStatic
    fun trackValidationEvent(context: Context?, category: String, action: String?, label: String?) {
        trackEvent(context, category, action, label)
    }

    @JvmStatic
    fun trackAction(context: Context?, category: String) {
        trackEvent(context, category, null)
    }

    @JvmStatic
    @JvmOverloads
    fun sendEvent(context: Context?, category: String, label: String? = null) {
        trackEvent(context, category, label)
    }

    @JvmStatic
    fun track(context: Context?, category: String) {
        trackEvent(context, category, null)
    }

    @JvmStatic
    fun trackEventWithLabel(context: Context?, category: String, label: String?) {
        trackEvent(context, category, label)
    }

    @JvmStatic
    fun trackMoengage(context: Context?, category: String, label: String?) {
        trackEvent(context, category, label)
    }

    @JvmStatic
    fun trackAttributeSelection(context: Context?, attribute: String, productType: String?) {
        // The category is built from the attribute, so "size" gives "selecione_size", and the
        // product type becomes the label.
        trackEvent(context, "selecione_$attribute", productType)
    }

    @JvmStatic
    fun trackMenuItemClick(context: Context?, title: String) {
        // Goes through sendTap with the fixed category "Menu" instead of pushEvent.
        analytics(context).sendTap("Menu", title)
    }

    @JvmStatic
    fun trackOnSiteEvent(type: String) {
        analytics(null).pushEvent("OnSite", ACTION_CLICK, type)
    }

    @JvmStatic
    fun trackSkuSelection(
        sku: SkuDomain, parent: ParentDomain, product: ProductDomain, seller: SellerDomain,
        context: Context?, timestamp: Long
    ) {
        // The label joins product SKU, selected SKU, seller id and timestamp with hyphens: product
        // "P1", SKU "P1-2", seller 7 and timestamp 1000 give "P1-P1-2-7-1000". The parent code is
        // the action.
        analytics(context).pushEvent("Long_Press", parent.code, "${product.sku}-${sku.sku}-${seller.id}-$timestamp")
    }

    @JvmStatic
    fun trackSkuEvent(
        sku: SkuDomain, parent: ParentDomain, product: ProductDomain, seller: SellerDomain,
        context: Context?, timestamp: Long
    ) = trackSkuSelection(sku, parent, product, seller, context, timestamp)

    @JvmStatic
    fun track(
        sku: SkuDomain, parent: ParentDomain, product: ProductDomain, seller: SellerDomain,
        context: Context?, timestamp: Long
    ) = trackSkuSelection(sku, parent, product, seller, context, timestamp)

    /** Screen name of the preference-center question at the given position. */
    @JvmStatic
    fun getScreenName(question: Int): String = "$SCREEN_QUESTIONS/$question"

    /**
     * Builds the same path as getScreenName, with the question type used as the position.
     */
    @JvmStatic
    fun getQuestionCategory(questionType: Int): String = getScreenName(questionType)

    /** Text shown for one API error; null when the error has none. */
    @JvmStatic
    fun getErrorMessage(error: Error, context: Context?): String? = error.message
}
