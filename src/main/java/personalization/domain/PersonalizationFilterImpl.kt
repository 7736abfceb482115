/*
 * Decides which personalizations a SKU can offer. It reads the seller from the SKU's first price
 * entry and returns an empty domain when the toggle for that seller kind is off. Otherwise it
 * keeps only allowed types whose prices include that seller. It then builds one domain from those
 * personalizations together with the SKU's price, availability and EAN.
 */
package personalization.domain

import br.com.talbetra.core.toggle.ToggleRepository

import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.personalizations.usecase.model.PersonalizationDomain

class PersonalizationFilterImpl(
    private val toggle: ToggleRepository,
) : PersonalizationFilter {

    override fun filterPersonalizations(
        currentSku: SkuDomain,
        personalizations: List<ProductPersonalizationDomain>,
    ): PersonalizationDomain {

        // Only the first price entry decides the seller, and an empty prices list makes first()
        // throw NoSuchElementException.
        val sku = currentSku.prices.first()

        // Seller id "0" is the case later marked is1p, so the 1p toggle gates it and the 3p toggle
        // gates every other id.
        if (!toggle.isPersonalization1pEnabled() && sku.seller.id == "0") {
            return PersonalizationDomain(
                is1p = false,
                provider = "",
                personalizationData = emptySet(),
                sellerName = "",
                sellerId = ""
            )
        }

        if (!toggle.isPersonalization3pEnabled() && sku.seller.id != "0") {
            return PersonalizationDomain(
                is1p = false,
                provider = "",
                personalizationData = emptySet(),
                sellerName = "",
                sellerId = ""
            )
        }

        return personalizations
            .filter { personalization ->
                PersonalizationConstants.allowedTypes.any { personalization.type == it }
            }.map { personalizationDomain ->
                personalizationDomain.copy(
                    prices = personalizationDomain.prices.filter {
                        // Each personalization keeps only its prices from the SKU's seller: with
                        // prices from sellers "0" and "12" and SKU seller "12", only the "12"
                        // price remains.
                        sku.seller.id == it.sellerId
                    }
                )
            }.filter {
                // Drops personalizations whose prices all came from other sellers, so a match
                // needs at least one price for this seller.
                it.prices.isNotEmpty()
            }.run {
                // No match gives the same empty domain as a disabled toggle, with enable left at
                // its default.
                if (isEmpty()) {
                    PersonalizationDomain(
                        is1p = false,
                        provider = "",
                        personalizationData = emptySet(),
                        sellerName = "",
                        sellerId = ""
                    )
                } else {
                    PersonalizationDomain(
                        is1p = sku.seller.id == "0",
                        provider = if (sku.seller.id == "0") {
                            ""
                        } else {
                            // For any seller other than "0", the provider comes from the first
                            // surviving personalization's first price, and a null provider becomes
                            // an empty string.
                            first().prices.first().provider ?: ""
                        },
                        personalizationData = toSet(),
                        sellerName = sku.seller.name,
                        sellerId = sku.seller.id,
                        priceInCents = sku.saleInCents,
                        enable = true,
                        available = currentSku.available,
                        eanCode = currentSku.ean
                    )
                }
            }
    }
}
