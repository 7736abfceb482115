/*
 * Writes a zip code into the view's text field, then places the cursor after its last character.
 */
package app.shipping2

import talbetra.com.napps.shipping.ShippingQueryView

internal class ZipCodeTextSetter(
        private val queryView: ShippingQueryView
) : (String) -> Unit {

    override fun invoke(zipCode: String) {
        queryView.mZipCodeTextView.setText(zipCode)
        queryView.mZipCodeTextView.setSelection(zipCode.length)
    }
}
