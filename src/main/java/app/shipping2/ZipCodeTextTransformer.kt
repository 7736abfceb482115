/*
 * Stores the incoming zip code in mZipCodeTemp as a side effect, which ZipCodeChangedFilter
 * compares against, then returns it masked with mMaskFormat.
 */
package app.shipping2

import br.com.talbetra.uicomponents.text.MaskUtil
import talbetra.com.napps.shipping.ShippingQueryView

internal class ZipCodeTextTransformer(
        private val queryView: ShippingQueryView
) : (String) -> String {

    override fun invoke(zipCode: String): String {
        queryView.mZipCodeTemp = zipCode
        return MaskUtil.transformTypeZipCode(zipCode, queryView.mMaskFormat)
    }
}
