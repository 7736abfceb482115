/*
 * Checks getTypeBanner's mapping for four labels, including BANNER_SLIDER_2 to BANNER_SLIDER, and
 * that an unknown label falls back to BANNER_SINGLE.
 */
package br.com.talbetra.banner.util

import org.junit.Assert.assertEquals
import org.junit.Test

class BannerUtilsTest {

    @Test
    fun layoutLabelsMapToTheirBannerTypes() {
        assertEquals(BANNER_STRIPE, "BANNER_STRIPE".getTypeBanner())
        assertEquals(BANNER_SLIDER, "BANNER_SLIDER_2".getTypeBanner())
        assertEquals(BANNER_SELLER_PAGE, BANNER_SELLER_PAGE_LABEL.getTypeBanner())
        assertEquals(BANNER_TRIO_HORIZONTAL, "BANNER_TRIO_HORIZONTAL".getTypeBanner())
    }

    @Test
    fun unknownLabelFallsBackToTheSingleBanner() {
        assertEquals(BANNER_SINGLE, "BANNER_NOVO".getTypeBanner())
    }
}
