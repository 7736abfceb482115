/*
 * Contract for reducing a product's personalizations to those that apply to one SKU, returned as a
 * single personalization domain.
 */
package personalization.domain

import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.personalizations.usecase.model.PersonalizationDomain

interface PersonalizationFilter {
    fun filterPersonalizations(
        currentSku: SkuDomain,
        personalizations: List<ProductPersonalizationDomain>
    ): PersonalizationDomain
}
