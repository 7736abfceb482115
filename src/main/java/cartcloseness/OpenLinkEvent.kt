package cartcloseness

/**
 * Published when a closeness card's link is tapped; linkPath is the product list it leads to.
 */
data class OpenLinkEvent(val linkPath: String)
