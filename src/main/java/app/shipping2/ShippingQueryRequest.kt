/*
 * Turns a raw zip code into a query on the view's presenter. It adds the form masked with
 * mMaskFormat, the view's zip length and its isRequested flag, along with the shipping fixed at
 * construction.
 */
package app.shipping2

import br.com.talbetra.shipping.model.Shipping
import br.com.talbetra.uicomponents.text.MaskUtil
import talbetra.com.napps.shipping.ShippingQueryView
import rx.Observable

internal class ShippingQueryRequest(
        private val queryView: ShippingQueryView,
        private val shipping: Shipping
) : (String) -> Observable<String> {

    override fun invoke(zipCode: String): Observable<String> {
        return with(queryView) {
            mPresenter
                .queryShipping(
                    zipCode = zipCode,
                    maskZipCode = MaskUtil.transformTypeZipCode(zipCode, mMaskFormat),
                    zipCodeLength = mZipLength,
                    shipping = shipping,
                    isRequested = isRequested
                )
        }
    }
}
