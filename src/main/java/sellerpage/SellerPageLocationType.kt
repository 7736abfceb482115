/*
 * Names the two seller page locations: spotlight and search.
 */
package sellerpage

enum class SellerPageLocationType {
    SPOTLIGHT, SEARCH
}
