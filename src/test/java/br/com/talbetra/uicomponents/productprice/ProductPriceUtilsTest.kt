package br.com.talbetra.uicomponents.productprice

import br.com.talbetra.uicomponents.productprice.model.ProductPriceViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductPriceUtilsTest {

    /** A marked-down product keeps its list and sale prices, its discount and its installment, each in its own field. */
    @Test
    fun eachPriceLandsInItsOwnField() {
        assertEquals(
            ProductPriceViewModel(
                sku = "ABC-1234", saleInCents = 15000, listInCents = 20000, paymentMethod = "PIX",
                paymentMethodInstallment = 3, discountInCents = 500, numberOfInstallments = 10, fullPriceInCents = 15000
            ),
            convertToProductPriceViewModel("ABC-1234", 20000, 15000, "PIX", 500, 3, 10, 15000)
        )
    }
}
