/*
 * Maps each SKU response to one attribute option and marks every option available. Picks a size or
 * voltage hint from the first SKU alone. Resource ids are returned unresolved, so callers turn
 * them into text.
 */
package br.com.talbetra.upsell.mapper

import br.com.talbetra.core.extensions.orValue
import br.com.talbetra.core.orZero
import br.com.talbetra.upsell.R
import br.com.talbetra.upsell.model.AttributeOption
import talbetra.com.napps.network.api.model.response.SkuResponseSimpleResponse

class AttributeFactoryImpl : AttributeFactory {

    override fun optionsFactory(skus: List<SkuResponseSimpleResponse>): List<AttributeOption> = skus.map { sku ->
        with(sku) {
            AttributeOption(
                available = true,
                description = sizeLabel.orValue(voltageLabel),
                sku = this@with.sku.orEmpty(),
                sellerId = sellerId.orEmpty(),
                originalPrice = listPriceInCents.orZero(),
                salePrice = finalPriceInCents.orZero()
            )
        }
    }

    override fun labelFactory(skus: List<SkuResponseSimpleResponse>): Int =
        skus.firstOrNull()?.takeIf { sku -> sku.sizeLabel != null }?.let { R.string.label_upsell_attribute_hint_size }
            ?: R.string.label_upsell_attribute_hint_voltage
}
