package tracking

/**
 * Where a product list is shown, for analytics: recommendation impressions from HOME get the home
 * category, the others the product-page one.
 */
enum class ProductTrackingInfo {
    HOME,
    SEARCH,
    PRODUCT
}
