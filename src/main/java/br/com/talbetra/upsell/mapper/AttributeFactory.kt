/*
 * Contract for turning SKU responses into selectable attribute options and a string resource id
 * for their hint label.
 */
package br.com.talbetra.upsell.mapper

import br.com.talbetra.upsell.model.AttributeOption
import talbetra.com.napps.network.api.model.response.SkuResponseSimpleResponse

interface AttributeFactory {

    fun optionsFactory(skus: List<SkuResponseSimpleResponse>): List<AttributeOption>

    fun labelFactory(skus: List<SkuResponseSimpleResponse>): Int

}
