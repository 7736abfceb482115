/*
 * Base for a chain of shipping handlers. Each link keeps the next handler, a shipping result and a
 * date, all set through setters that return the same instance so calls can be chained. Subclasses
 * produce their models from execute as a Flowable.
 */
package br.com.talbetra.shipping.domain

import br.com.talbetra.shipping.model.ShippingModel
import io.reactivex.Flowable

abstract class ShippingResponsibility {

    var nextResponsibility: ShippingResponsibility? = null
    var data = ShippingDomain()
    var date = -1

    fun addRuler(responsibility: ShippingResponsibility) = run {
        nextResponsibility = responsibility
        return@run this
    }

    fun setShippingCalculated(item: ShippingDomain) = run {
        data = item
        return@run this
    }

    fun withDate(date: Int) = run {
        this.date = date
        return@run this
    }

    abstract fun execute(): Flowable<ShippingModel>
}
