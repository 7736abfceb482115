/*
 * Holds shared values for micro-conversion tracking: an event category, the start and success
 * labels, a log tag, and a numeric position for each screen in the funnel.
 */
package br.com.talbetra.analytics.microconversion

object Constants {
    const val MICRO_CONVERSION_CATEGORY = "microconversao"
    const val MICRO_CONVERSION_INIT = "Início"
    const val MICRO_CONVERSION_SUCCESS = "Sucesso"
    const val TAG_LOG = "MICRO_CONVERSION"

    //Screen Positions
    const val HOME_POSITION = 0
    /**
     * The positions run from 0 to 14 with no gaps. Each value is used by exactly one ScreenMap
     * entry, so a new screen needs a new unused number.
     */
    const val MINI_PDP_HOME_POSITION = 1
    const val CATALOG_POSITION = 2
    const val MINI_PDP_CATALOG_POSITION = 3
    const val PDP_POSITION = 4
    const val CELL_ONE_POSITION = 5
    const val CART_POSITION = 6
    const val CART_SHORTCUT_POSITION = 7
    const val LOGIN_CART_POSITION = 8
    const val REGISTER_CART_POSITION = 9
    const val CHECKOUT_POSITION = 10
    const val CELL_TWO_POSITION = 11
    const val THANKS_POSITION = 12
    const val LOGIN_MENU_POSITION = 13
    const val REGISTER_MENU_POSITION = 14
}
