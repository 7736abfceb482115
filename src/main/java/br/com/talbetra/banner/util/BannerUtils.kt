/*
 * Defines integer banner type codes and the string labels that name them, and converts a label to
 * its code through getTypeBanner. It also holds small string helpers that swap between null and
 * empty values, plus the delays used for auto scrolling and timed view events.
 */
package br.com.talbetra.banner.util

/**
 * Type codes returned by getTypeBanner; BANNER_SINGLE also serves as the fallback for any label
 * that is not recognised.
 */
const val BANNER_SINGLE = 0
const val BANNER_VERTICAL_SCROLL = 1
const val BANNER_HORIZONTAL_SCROLL = 2
const val BANNER_GRID_SCROLL = 3
const val BANNER_STRIPE = 4
const val BANNER_CAROUSEL = 5
const val BANNER_SELLER_PAGE = 6
const val BANNER_SLIDER = 7
const val BANNER_SLIDER_HORIZONTAL = 8
const val BANNER_CARDS_SLIDER_HORIZONTAL = 9
const val BANNER_TRIO_HORIZONTAL = 10

const val BANNER_SELLER_PAGE_LABEL = "SELLER_PAGE_HOME"
internal const val BANNER_VERTICAL_SCROLL_LABEL = "BANNER_VERTICAL"
internal const val BANNER_SINGLE_LABEL = "BANNER_SINGLE"
internal const val BANNER_STRIPE_LABEL = "BANNER_STRIPE"
internal const val BANNER_HORIZONTAL_SCROLL_LABEL = "BANNER_HORIZONTAL"
internal const val BANNER_GRID_LABEL = "BANNER_GRID"
internal const val BANNER_CAROUSEL_LABEL = "BANNER_CAROUSEL"
/**
 * The label carries a "_2" suffix, so the plain string "BANNER_SLIDER" does not match it and
 * resolves to BANNER_SINGLE.
 */
internal const val BANNER_SLIDER_LABEL = "BANNER_SLIDER_2"
internal const val BANNER_SLIDER_HORIZONTAL_LABEL = "BANNER_SLIDER_HORIZONTAL"
internal const val BANNER_CARDS_SLIDER_HORIZONTAL_LABEL = "BANNER_CARDS_SLIDER_HORIZONTAL"
const val BANNER_CARDS_SLIDER_HORIZONTAL_ID = "BANNER_CARDS_SLIDER_HORIZONTAL"
const val BANNER_INSTAGRAM_FEED_ID = "APP_INSTAGRAM_FEED"
const val BANNER_BRAND_ID = "APP_MARCAS_2"
internal const val BANNER_TRIO_HORIZONTAL_LABEL = "BANNER_TRIO_HORIZONTAL"

private const val STATIC = "static"

const val BANNER_PDP_STRIPE_ID = "PDP_STRIPE"
const val BANNER_LST_STRIPE_ID = "LST_STRIPE"

const val URL_CAMPAIGN_PARAM = "campaign"

/**
 * Compares the whole string exactly and case-sensitively against each label. Any string that
 * matches none of them, including BANNER_SINGLE_LABEL itself, falls to the else branch and gives
 * BANNER_SINGLE. Example: "BANNER_SLIDER_2" gives 7, while "banner_slider_2" gives 0.
 */
fun String.getTypeBanner(): Int {
    return when (this) {
        BANNER_VERTICAL_SCROLL_LABEL -> BANNER_VERTICAL_SCROLL
        BANNER_HORIZONTAL_SCROLL_LABEL -> BANNER_HORIZONTAL_SCROLL
        BANNER_GRID_LABEL -> BANNER_GRID_SCROLL
        BANNER_STRIPE_LABEL -> BANNER_STRIPE
        BANNER_CAROUSEL_LABEL -> BANNER_CAROUSEL
        BANNER_SELLER_PAGE_LABEL -> BANNER_SELLER_PAGE
        BANNER_SLIDER_LABEL -> BANNER_SLIDER
        BANNER_SLIDER_HORIZONTAL_LABEL -> BANNER_SLIDER_HORIZONTAL
        BANNER_CARDS_SLIDER_HORIZONTAL_LABEL -> BANNER_CARDS_SLIDER_HORIZONTAL
        BANNER_TRIO_HORIZONTAL_LABEL -> BANNER_TRIO_HORIZONTAL
        else -> BANNER_SINGLE
    }
}

/**
 * Only null is replaced with the empty string; any other string, including blank ones, is returned
 * unchanged.
 */
fun String?.nullValueToEmpty(): String {
    return this ?: ""
}

/**
 * Only a zero-length string becomes null; a whitespace-only string such as " " is returned as it
 * is.
 */
fun String.emptyValueToNull(): String? {
    return if (this.isEmpty()) null else this
}

// Delay in ms for the auto scroll timer
internal const val AUTO_SCROLL_TIMER_DELAY = 5000L

// Timer delay in ms to emit view event
const val TIMED_VIEW_IMPRESSION_EVENT = 1000L
