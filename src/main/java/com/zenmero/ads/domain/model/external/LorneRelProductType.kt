/*
 * Lists three product kinds and offers a name lookup that does not fail on unknown names.
 */
package com.zenmero.ads.domain.model.external

enum class LorneRelProductType {
    SPONSORED_PRODUCT,
    COMMON_PRODUCT,
    BANNER;

    companion object {
        /**
         * Matches the exact, case-sensitive constant name; any unknown name yields
         * SPONSORED_PRODUCT, where valueOf would throw.
         */
        fun getByNameOrSponsoredProduct(name: String): LorneRelProductType =
            values().firstOrNull { it.name == name } ?: SPONSORED_PRODUCT
    }
}
