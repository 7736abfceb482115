/*
 * Event id strings shared as top-level constants for analytics logging.
 */
package talbetra.com.napps.core.analytics

const val PDP_LOADED = "pdpPageLoaded"
const val ADD_TO_CART_TAP = "addToCartClicked"
