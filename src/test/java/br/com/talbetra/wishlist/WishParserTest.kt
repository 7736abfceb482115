/*
 * Builds wishlist responses that hold a decoy parent and a selected parent, then checks what
 * WishParser takes from them. It takes the selected parent's code and first image, the first sku's
 * name, the first available price with its discount, the size or voltage label and the parent's
 * skus as children.
 */
package br.com.talbetra.wishlist

import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.model.response.product.Installment
import br.com.talbetra.model.response.product.ProductImagesResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.network.api.model.response.Parent
import talbetra.com.napps.network.api.model.response.Price
import talbetra.com.napps.network.api.model.response.Size
import talbetra.com.napps.network.api.model.response.Sku
import talbetra.com.napps.network.api.model.response.WishListProductResponse

class WishParserTest {

    /**
     * list defaults to sale, so a price has no markdown unless list is given. The fixed 1000 is
     * what the parser reports as discountInCents, while discount is the percentage shown as
     * "-10%".
     */
    private fun price(available: Boolean, sale: Int, list: Int = sale, discount: Int = 0) =
        Price(available, discount, 1000, list, sale, null, "PIX", 1, Installment(3, 3000, 9000))

    private fun sku(code: String, size: Size?, vararg prices: Price) =
        Sku(true, null, null, null, null, "Tênis $code", null, prices.toList(), size, code, null, true, null, null, null)

    /**
     * The OTHER parent comes first and has an available price, so the tests pass only if the
     * parser picks the parent by selectedProduct and not by position.
     */
    private fun response(selected: String, vararg skus: Sku) = WishListProductResponse(
        selectedProduct = selected,
        parents = listOf(
            Parent(code = "OTHER", skus = listOf(sku("X", null, price(true, 1)))),
            Parent(code = "P2", images = ProductImagesResponse(details = listOf("img.jpg")), skus = skus.toList())
        )
    )

    @Test
    fun selectedParentGivesTheFirstAvailablePriceWithItsDiscount() {
        val product = WishParser(response("P2",
            sku("P2-38", Size("38", "38"), price(false, 5000)),
            sku("P2-39", Size("39", "39"), price(false, 6000), price(true, 8990, list = 9990, discount = 10))
        ))

        assertEquals("P2", product.sku)
        assertEquals("img.jpg", product.imageUrl)
        assertEquals("Tênis P2-38", product.name)
        // P2-38's only price and P2-39's first price are unavailable, so 8990 is the first
        // available price when the skus are scanned in order.
        assertEquals(8990.toPriceFormat(), product.price)
        assertEquals(9990.toPriceFormat(), product.originalPrice)
        assertEquals("-10%", product.discountPercentage)
        assertEquals(1000, product.discountInCents)
        assertEquals("Tamanho", product.typeLabel)
        assertEquals(listOf("P2-38", "P2-39"), product.children.map { it.sku })
    }

    @Test
    fun noDiscountLeavesTheOriginalPriceEmpty() {
        val product = WishParser(response("P2", sku("P2-110V", null, price(true, 8990))))

        assertEquals(8990.toPriceFormat(), product.price)
        // With list equal to sale, the original price and the percentage stay empty, and a null
        // size switches the label to voltage.
        assertEquals("", product.originalPrice)
        assertEquals("", product.discountPercentage)
        assertEquals("Voltagem", product.typeLabel)
    }

    @Test
    fun unknownSelectionGivesAnEmptyProduct() {
        val product = WishParser(response("P9", sku("P2-38", null, price(true, 8990))))

        // No parent matches P9, so every field comes back empty and nothing is taken from the
        // decoy parent.
        assertEquals("", product.price)
        assertEquals("", product.name)
        assertEquals(emptyList<Any>(), product.children)
    }
}
