package app.shipping2

import br.com.talbetra.shipping.model.Shipping
import br.com.talbetra.uicomponents.text.MaskUtil
import talbetra.com.napps.shipping.ShippingQueryView
import reactive.Observable2

internal class ShippingQueryRequest(
        private val queryView: ShippingQueryView,
        private val shipping: Shipping
) : (String) -> Observable2<String> {

    /**
     * The masked form is built with the view's current mask format. zipLength and isRequested are
     * read from the view on each call, not captured at construction.
     */
    override fun invoke(zipCode: String): Observable2<String> {
        return with(queryView) {
            ShippingQueryView.presenterOf(this)
                .queryShipping(
                    zipCode = zipCode,
                    maskZipCode = MaskUtil.transformTypeZipCode(zipCode, ShippingQueryView.maskFormatOf(
                        queryView
                    )),
                    zipCodeLength = ShippingQueryView.zipLengthOf(this),
                    shipping = shipping,
                    isRequested = isRequested
                )
        }
    }
}
