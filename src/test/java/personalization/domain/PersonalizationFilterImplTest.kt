/*
 * Tests how PersonalizationFilterImpl picks a SKU's personalizations by the seller of the SKU's
 * price and by two feature toggles. Seller "0" counts as first party and any other seller as third
 * party, each kind with its own toggle. The result keeps only the personalization types allowed
 * and only the prices of that seller, and copies seller, price, availability and EAN from the SKU.
 * A toggle that is off for the seller's kind, or a seller with no prices, gives an empty, disabled
 * result.
 */
package personalization.domain

import br.com.talbetra.core.toggle.ToggleRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import talbetra.com.napps.model.pdp.PricePersonalization
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.SellerDomain
import talbetra.com.napps.pdp.domain.SkuDomain

class PersonalizationFilterImplTest {

    /** Fake toggles: only the names in [on] answer true. */
    private fun toggles(vararg on: String) = Proxy.newProxyInstance(
        ToggleRepository::class.java.classLoader, arrayOf(ToggleRepository::class.java)
    ) { _, method, _ -> method.name in on } as ToggleRepository

    private val bothOn = toggles("isPersonalization1pEnabled", "isPersonalization3pEnabled")

    /**
     * One price for the given seller, at 4990 cents, whose seller name is "Loja " plus the id.
     */
    private fun sku(sellerId: String) = SkuDomain(
        available = true,
        ean = "789",
        prices = listOf(PriceDomain(saleInCents = 4990, seller = SellerDomain(id = sellerId, name = "Loja $sellerId")))
    )

    /**
     * Prices for third-party seller 7 with provider "stamp-co" and for own seller "0" with
     * provider "own".
     */
    private val shirtName = ProductPersonalizationDomain(
        type = "NOME_CAMISA",
        prices = listOf(
            PricePersonalization(sellerId = "7", priceInCents = 1500, provider = "stamp-co"),
            PricePersonalization(sellerId = "0", priceInCents = 1000, provider = "own")
        )
    )
    /**
     * Offered only by seller 7 and without a provider.
     */
    private val giftWrap = ProductPersonalizationDomain(
        type = "EMBRULHO",
        prices = listOf(PricePersonalization(sellerId = "7", priceInCents = 500))
    )

    @Test
    fun thirdPartySellerKeepsAllowedTypesWithItsOwnPrices() {
        // Seller 7 has prices in both types, but only NOME_CAMISA is kept, with seller 7's price
        // alone and its provider "stamp-co".
        val result = PersonalizationFilterImpl(bothOn).filterPersonalizations(sku("7"), listOf(shirtName, giftWrap))

        assertFalse(result.is1p)
        assertEquals("stamp-co", result.provider)
        assertEquals(listOf("NOME_CAMISA"), result.personalizationData.map { it.type })
        assertEquals(listOf("7"), result.personalizationData.single().prices.map { it.sellerId })
        assertEquals("Loja 7", result.sellerName)
        // Seller name and price come from the SKU's price entry, not from the personalization
        // price.
        assertEquals(4990, result.priceInCents)
        assertTrue(result.enable)
        assertTrue(result.available)
        assertEquals("789", result.eanCode)
    }

    @Test
    fun ownSellerIsFirstPartyWithoutProvider() {
        val result = PersonalizationFilterImpl(bothOn).filterPersonalizations(sku("0"), listOf(shirtName))

        assertTrue(result.is1p)
        // The provider is empty for the own seller, although its personalization price names
        // "own".
        assertEquals("", result.provider)
        assertEquals(listOf("0"), result.personalizationData.single().prices.map { it.sellerId })
    }

    @Test
    fun toggleOffForTheSellerKindGivesTheEmptyDomain() {
        // Only the 3p toggle is on, so first-party seller "0" gets the empty result.
        val firstPartyOff = PersonalizationFilterImpl(toggles("isPersonalization3pEnabled"))
            .filterPersonalizations(sku("0"), listOf(shirtName))
        // Only the 1p toggle is on, so third-party seller 7 gets the empty result.
        val thirdPartyOff = PersonalizationFilterImpl(toggles("isPersonalization1pEnabled"))
            .filterPersonalizations(sku("7"), listOf(shirtName))

        for (result in listOf(firstPartyOff, thirdPartyOff)) {
            assertTrue(result.personalizationData.isEmpty())
            assertFalse(result.enable)
            // The empty result is disabled and has an empty seller id.
            assertEquals("", result.sellerId)
        }
    }

    @Test
    fun noPersonalizationForTheSellerGivesTheEmptyDomain() {
        // No personalization has a price for seller 9, so the result is empty even with both
        // toggles on.
        val result = PersonalizationFilterImpl(bothOn).filterPersonalizations(sku("9"), listOf(shirtName, giftWrap))

        assertTrue(result.personalizationData.isEmpty())
        assertFalse(result.enable)
    }
}
