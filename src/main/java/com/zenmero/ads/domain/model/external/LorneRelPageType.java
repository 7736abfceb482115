/*
 * Enum of seven page kinds, SHOWCASE through CATEGORY, with ordinals following declaration order.
 */
package com.zenmero.ads.domain.model.external;

public enum LorneRelPageType {
    SHOWCASE,
    SEARCH,
    HOME,
    LANDING_PAGE,
    CART,
    CHECKOUT,
    CATEGORY
}
