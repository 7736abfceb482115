/*
 * Builds the relative search path for a seller's products.
 */
package br.com.talbetra.productlist

object SearchUrl {

    private const val DEFAULT_SELLER_ID = 0

    /**
     * Adds the pageSize parameter only when the size is positive. Zero or a negative size adds
     * nothing.
     */
    private fun validatePageSize(pageSize: Int = 0): String {
        return if (pageSize > 0) {
            "&pageSize=$pageSize"
        } else {
            ""
        }
    }

    fun forSeller(sellerId: Int, pageSize: Int = 0): String {
        // Seller id 0 switches to a marketplace=false query. For example, forSeller(7) yields
        // sellers=7 with no page size.
        return if (sellerId == DEFAULT_SELLER_ID) {
            "/ts/v2/search?marketplace=false${validatePageSize(pageSize)}"
        } else {
            "/ts/v2/search?sellers=${sellerId}${validatePageSize(pageSize)}"
        }
    }
}
