/*
 * Fixed set of twelve page types, from HOME through OTHERS.
 */
package br.com.talbetra.model.request.belvarel

enum class Page {
    HOME, LIST_PRODUCT, SEARCH, DETAIL_PAGE_VIEW, CART, LOGIN, CUSTOMER_AREA, CHECKOUT, BLOG, LANDING_PAGE, WISHLIST, OTHERS
}
