package br.com.talbetra.productlist

import org.junit.Assert.assertEquals
import org.junit.Test

class SearchUrlTest {

    /** Seller 0 stands for the store itself: its list is the non-marketplace search. */
    @Test
    fun `seller 0 searches the store's own products`() {
        assertEquals("/ts/v2/search?marketplace=false&pageSize=4", SearchUrl.forSeller(0, 4))
    }
}
