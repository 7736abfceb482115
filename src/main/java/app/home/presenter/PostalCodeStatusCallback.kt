/*
 * Reloads the home structure through the fragment's presenter for any postal code status; the
 * status value itself is not read.
 */
package app.home.presenter

import br.com.talbetra.postalcode.model.PostalCodeStatus
import talbetra.com.napps.home.v2.view.NewHomeFragment

class PostalCodeStatusCallback (private val fragment: NewHomeFragment) : Function1<PostalCodeStatus, Unit> {

    override fun invoke(status: PostalCodeStatus) {
        fragment.presenter.loadHomeStructure()
    }
}
