/*
 * Lets a zip code through only when it differs from the view's mZipCodeTemp, which
 * ZipCodeTextTransformer sets.
 */
package app.shipping2

import talbetra.com.napps.shipping.ShippingQueryView

internal class ZipCodeChangedFilter(
        private val queryView: ShippingQueryView
) : (String) -> Boolean {

    override fun invoke(zipCode: String): Boolean {
        return queryView.mZipCodeTemp != zipCode
    }
}
