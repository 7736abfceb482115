/*
 * Maps store codes to display aliases and chooses an order deep-link string resource from an
 * alias.
 */
package talbetra.com.napps.core

import com.shoestock.R

object StoresConstant {

    const val L_TALBETRA_STORE = "L_TALBETRA"
    const val L_TALBETRA_STORE_ALIAS = "Talbetra"

    const val L_TALBETRA_AR_STORE = "L_NETSHOESAR"
    const val L_TALBETRA_AR_ALIAS = "Talbetra"

    const val L_TALBETRA_MX_STORE = "L_NETSHOESMX"
    const val L_TALBETRA_MX_ALIAS = "Talbetra"

    const val L_ZATTINI_ALIAS = "Zattini"
    const val L_ZATTINI_STORE = "L_ZATTINI"

    const val L_SHOESTOCK_ALIAS = "ShoeStock"
    const val L_SHOESTOCK_STORE = "L_SHOESTOCK"

    /**
     * These pairs repeat the constants above as literals, so adding or renaming a store means
     * changing both places.
     */
    val STORES_DATA: Map<String, String> = mapOf(
            "L_TALBETRA" to "Talbetra",
            "L_NETSHOESAR" to "Talbetra",
            "L_NETSHOESMX" to "Talbetra",
            "L_ZATTINI" to "Zattini",
            "L_SHOESTOCK" to "ShoeStock"
    )

    /**
     * Matches the alias, not the store code. All three Talbetra stores share one alias and one
     * link, and unknown aliases get the generic link.
     */
    fun getDeepLinkByStore(store: String): Int {
        // For example, "Talbetra" gives the Talbetra link, but the code "L_TALBETRA" falls to the
        // generic link.
        return when (store) {
            L_TALBETRA_STORE_ALIAS -> R.string.open_order_deep_link_talbetra
            L_SHOESTOCK_ALIAS -> R.string.open_order_deep_link_shoestock
            L_ZATTINI_ALIAS -> R.string.open_order_deep_link_zattini

            else -> R.string.open_order_deep_link
        }
    }
}
