/*
 * Callback pair: success receives a String paired with shipping models, and error receives the
 * failure.
 */
package br.com.talbetra.shipping

import br.com.talbetra.shipping.model.ShippingModel

interface ShippingValueStatus {

    fun success(data: Pair<String, List<ShippingModel>>)

    fun error(throwable: Throwable)

}
