/*
 * Declares the view/presenter contract for a postal code header: the presenter loads the stored
 * code and tells the view which text, icon, button or sheet to show.
 */
package br.com.talbetra.postalcode

interface PostalCodeContract {

    interface View {
        fun showUpdatePostalCodeButton()
        fun hideUpdatePostalCodeButton()
        fun showNoPostalCodeIcon()
        fun hideNoPostalCodeIcon()
        fun showPostalCode(postalCode: String)
        fun showPostalCodeEmptyDescription()
        fun showPostalCodeBottomSheet()
    }

    interface Presenter {
        fun loadCurrentPostalCode()
        fun postalCodeUpdated(postalCode: String)
        fun updatePostalCodeSelected()
        fun lastPostalCode(): String
    }
}
