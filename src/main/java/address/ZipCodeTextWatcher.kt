/*
 * Watches the zip code field and, when the unmasked text is 8 characters long and differs from the
 * previous value, has the owner's zip code presenter look it up. During the lookup the presenter
 * shows loading, then receives either the list of results or a failure. Any value that is not 8
 * characters long shows the owner's error instead.
 */
package address

import android.text.Editable
import android.text.TextWatcher

import br.com.talbetra.uicomponents.text.MaskUtil

import app.checkout.SchedulerTransformer

import br.com.talbetra.model.domain.postalcode.ZipCodeDomain

class ZipCodeTextWatcher(@JvmField val owner: AddressFormView) : TextWatcher {
    @JvmField
    var lastZipCode = ""

    override fun afterTextChanged(s: Editable) {
        val zipCode = MaskUtil.unmask(s.toString())
        // A complete zip code has 8 digits; only look up a new one
        if (zipCode.length == 8 && zipCode != lastZipCode) {
            val presenter = owner.mZipCodePresenter
            presenter.zipCode = zipCode
            presenter.mView.showLoading()
            // Adding the subscription to the presenter's disposables lets the presenter cancel it.
            presenter.disposables.add(
                presenter.zipCodeUseCase.execute(zipCode)
                    .compose(SchedulerTransformer(presenter.schedulerStrategies, 0))
                    .subscribe(
                        { zipCodes: Any? -> presenter.handleResponse(zipCodes as List<ZipCodeDomain>) },
                        { _: Throwable -> presenter.onRequestFailed() })
            )
        } else if (zipCode.length != 8) {
            // Any incomplete zip code shows the error.
            owner.showError()
        }
        // Updated on every call, including incomplete values, so clearing and retyping the same
        // code looks it up again.
        lastZipCode = zipCode
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
