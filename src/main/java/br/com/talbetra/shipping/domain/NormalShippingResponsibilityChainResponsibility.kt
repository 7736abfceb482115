/*
 * Acts as one link of a shipping responsibility chain. It emits the inherited data as a model
 * labelled with the normal shipping string resource. When the data's type is marked invalidated,
 * it emits nothing and completes.
 */
package br.com.talbetra.shipping.domain

import br.com.talbetra.shipping.R
import br.com.talbetra.shipping.TEXT_INVALIDATED
import br.com.talbetra.shipping.model.ShippingModel
import br.com.talbetra.shipping.repository.transformTo

import io.reactivex.Flowable

internal class NormalShippingResponsibilityChainResponsibility : ShippingResponsibility() {
    private val ID_RESOURCE_SHPPING_NORMAL = R.string.pdp_shipping_normal

    /**
     * Returns true when the type equals TEXT_INVALIDATED, and that makes execute return an empty
     * Flowable.
     */
    private fun isShippingValidated() = (data.type == TEXT_INVALIDATED)

    override fun execute(): Flowable<ShippingModel> =
        if (isShippingValidated()) Flowable.empty() else {
            // Emits one model, built by transformTo from the inherited data with the normal label
            // resource id.
            Flowable.just(data.transformTo(ID_RESOURCE_SHPPING_NORMAL))
        }
}
