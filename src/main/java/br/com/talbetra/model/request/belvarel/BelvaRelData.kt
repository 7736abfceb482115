/*
 * Models one request payload per tracking event as a subclass of a sealed base, so code that
 * handles a BelvaRelData in a `when` can cover every event kind without an else branch. Each
 * subclass needs a visitorId and a page. experimentsIds, userInfo and sessionInfo default to null
 * wherever they appear. Each event adds its own fields, and most of those are optional too.
 */
package br.com.talbetra.model.request.belvarel

/**
 * Being sealed, new event kinds can only be added in this package and module. Adding one makes
 * every exhaustive `when` over this type fail to compile until it handles the new kind.
 */
sealed class BelvaRelData {

    /**
     * sku and quantity have no defaults, and quantity is not range-checked here, so zero or
     * negative values pass through unchanged.
     */
    data class AddToCartRequest(
        val visitorId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
        val sku: String,
        val quantity: Int,
    ) : BelvaRelData()

    /**
     * page comes after defaulted parameters, so callers that skip those defaults must pass page
     * and the later fields by name.
     */
    data class CartViewEventRequest(
        val visitorId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
        val productDetails: List<ProductDetails>? = null,
        val productShowcases: List<ProductShowcases>? = null,
    ) : BelvaRelData()

    /**
     * pageCategories is a plain list of strings, while products use the ProductDetails type.
     */
    data class CategoryPageViewRequest(
        val visitorId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
        val productDetails: List<ProductDetails>? = null,
        val pageCategories: List<String>? = null,
    ) : BelvaRelData()

    /**
     * Unlike its siblings, this event has no experimentsIds field, and page is its last parameter.
     */
    data class CustomerAreaViewEventRequest(
        val visitorId: String,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val productShowcases: List<ProductShowcases>? = null,
        val page: Page,
    ) : BelvaRelData()

    /**
     * sku is required here, whereas every list field stays optional.
     */
    data class DetailPageViewRequest(
        val visitorId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
        val productShowcases: List<ProductShowcases>? = null,
        val sku: String,
    ) : BelvaRelData()

    /**
     * Carries only the fields shared by all events.
     */
    data class FinishSessionEventRequest(
        val visitorId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
    ) : BelvaRelData()

    /**
     * Has the same fields as LandingPageViewRequest, LoginEventRequest and ShowcaseEventRequest.
     * Data-class equality also compares the class, so a HomeEventRequest never equals a
     * LandingPageViewRequest with the same values.
     */
    data class HomeEventRequest(
        val visitorId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
        val productShowcases: List<ProductShowcases>? = null,
    ) : BelvaRelData()

    /**
     * Matches HomeEventRequest field for field. Only the type tells the two apart.
     */
    data class LandingPageViewRequest(
        val visitorId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
        val productShowcases: List<ProductShowcases>? = null,
    ) : BelvaRelData()

    /**
     * Same field set as HomeEventRequest.
     */
    data class LoginEventRequest(
        val visitorId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
        val productShowcases: List<ProductShowcases>? = null,
    ) : BelvaRelData()

    /**
     * cartId is required here, while ShippingCalculationEventRequest allows it to be null.
     */
    data class OrderEventRequest(
        val visitorId: String,
        val cartId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
        val productDetails: List<ProductDetails>? = null,
        val purchaseTransaction: PurchaseTransaction? = null,
    ) : BelvaRelData()

    /**
     * runningMode has no default, so every refresh must state one.
     */
    data class RefreshSessionEventRequest(
        val visitorId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
        val runningMode: RunningMode,
    ) : BelvaRelData()

    /**
     * All search-specific fields are nullable, so a request with only visitorId and page is valid.
     */
    data class SearchEventRequest(
        val visitorId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
        val productDetails: List<ProductDetails>? = null,
        val searchQuery: String? = null,
        val filter: String? = null,
        val attributionToken: String? = null,
        val offset: Int? = null,
    ) : BelvaRelData()

    /**
     * cartId and shippingDetails both default to null.
     */
    data class ShippingCalculationEventRequest(
        val visitorId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
        val cartId: String? = null,
        val shippingDetails: List<ShippingDetails>? = null,
    ) : BelvaRelData()

    /**
     * Same shape as HomeEventRequest.
     */
    data class ShowcaseEventRequest(
        val visitorId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
        val productShowcases: List<ProductShowcases>? = null,
    ) : BelvaRelData()

    /**
     * Adds only an optional productDetails list to the shared fields.
     */
    data class WishlistViewEventRequest(
        val visitorId: String,
        val experimentsIds: List<String>? = null,
        val userInfo: UserInfo? = null,
        val sessionInfo: SessionInfo? = null,
        val page: Page,
        val productDetails: List<ProductDetails>? = null,
    ) : BelvaRelData()
}
