/*
 * Presenter that caches the user's stored postal code and switches the view between its empty and
 * set states.
 */
package br.com.talbetra.postalcode

import br.com.talbetra.user.UserRepository

class PostalCodePresenter(
        private val view: PostalCodeContract.View,
        private val userRepository: UserRepository
) : PostalCodeContract.Presenter {
    /**
     * Stays empty until loadCurrentPostalCode runs, so lastPostalCode returns "" before that.
     */
    private var postalCode = ""

    override fun lastPostalCode() = postalCode

    override fun loadCurrentPostalCode() {
        postalCode = userRepository.currentPostalCode

        if (postalCode.isEmpty()) {
            view.showPostalCodeEmptyDescription()
            view.showNoPostalCodeIcon()
            view.hideUpdatePostalCodeButton()
        } else {
            postalCodeUpdated(postalCode)
        }
    }

    /**
     * Only updates the view. The code returned by lastPostalCode changes only in
     * loadCurrentPostalCode.
     */
    override fun postalCodeUpdated(postalCode: String) {
        view.showPostalCode(postalCode)
        view.hideNoPostalCodeIcon()
        view.showUpdatePostalCodeButton()
    }

    override fun updatePostalCodeSelected() {
        view.showPostalCodeBottomSheet()
    }
}
