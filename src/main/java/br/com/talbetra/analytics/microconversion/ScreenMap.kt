/*
 * Lists the screens of the micro-conversion funnel. Each screen has a numeric position from
 * Constants, a display name and a flag that says whether a success event should be sent for it.
 * Because the entries are declared in position order, each entry's screenPos equals its ordinal.
 */
package br.com.talbetra.analytics.microconversion

import br.com.talbetra.analytics.microconversion.Constants.CART_POSITION
import br.com.talbetra.analytics.microconversion.Constants.CART_SHORTCUT_POSITION
import br.com.talbetra.analytics.microconversion.Constants.CATALOG_POSITION
import br.com.talbetra.analytics.microconversion.Constants.CELL_ONE_POSITION
import br.com.talbetra.analytics.microconversion.Constants.CELL_TWO_POSITION
import br.com.talbetra.analytics.microconversion.Constants.CHECKOUT_POSITION
import br.com.talbetra.analytics.microconversion.Constants.HOME_POSITION
import br.com.talbetra.analytics.microconversion.Constants.LOGIN_CART_POSITION
import br.com.talbetra.analytics.microconversion.Constants.LOGIN_MENU_POSITION
import br.com.talbetra.analytics.microconversion.Constants.MINI_PDP_CATALOG_POSITION
import br.com.talbetra.analytics.microconversion.Constants.MINI_PDP_HOME_POSITION
import br.com.talbetra.analytics.microconversion.Constants.PDP_POSITION
import br.com.talbetra.analytics.microconversion.Constants.REGISTER_CART_POSITION
import br.com.talbetra.analytics.microconversion.Constants.REGISTER_MENU_POSITION
import br.com.talbetra.analytics.microconversion.Constants.THANKS_POSITION

/**
 * The screenName values do not have to be unique. A caller that needs to tell the screens apart
 * should compare the entries or their screenPos, not the screen names.
 */
enum class ScreenMap(
    val screenPos: Int,
    val screenName: String,
    val sendSuccess: Boolean = true
) {
    HOME(HOME_POSITION, "Home"),
    /**
     * MINI_PDP_HOME and MINI_PDP_CATALOG share the name "Mini PDP" and differ only in screenPos.
     */
    MINI_PDP_HOME(MINI_PDP_HOME_POSITION, "Mini PDP"),
    CATALOG(CATALOG_POSITION, "Catálogo"),
    MINI_PDP_CATALOG(MINI_PDP_CATALOG_POSITION, "Mini PDP"),
    PDP(PDP_POSITION, "PDP"),
    CELL_ONE(CELL_ONE_POSITION, "Célula 1"),
    CART(CART_POSITION, "Carrinho"),
    CART_SHORTCUT(CART_SHORTCUT_POSITION, "Shortcut:Carrinho"),
    /**
     * All four login and register screens set sendSuccess to false, while every other entry keeps
     * the default of true.
     */
    LOGIN_CART(LOGIN_CART_POSITION, "LoginCart", sendSuccess = false),
    REGISTER_CART(REGISTER_CART_POSITION, "CadastroCart", sendSuccess = false),
    CHECKOUT(CHECKOUT_POSITION, "Pagamento"),
    CELL_TWO(CELL_TWO_POSITION, "Célula 2"),
    /**
     * THANKS is the only entry with an empty screen name. A consumer that keys events by name
     * cannot identify this screen that way.
     */
    THANKS(THANKS_POSITION, ""),
    LOGIN_MENU(LOGIN_MENU_POSITION, "Login", sendSuccess = false),
    REGISTER_MENU(REGISTER_MENU_POSITION, "Cadastro", sendSuccess = false)
}
