/*
 * Refreshes the view when its postal code no longer matches the one UserRepository holds.
 */
package br.com.talbetra.productlist.freeshipping

import br.com.talbetra.user.UserRepository

class LstFreeShippingPresenter(
    private val view: LstFreeShippingContract.View,
    private val userRepository: UserRepository
): LstFreeShippingContract.Presenter {

    override fun checkIfPostalCodeChanged() {
        // Any difference between the two strings triggers both calls, with the update coming
        // before the reload; equal values trigger neither.
        if(view.currentPostalCode() != userRepository.currentPostalCode) {
            view.updatePostalCode()
            view.reloadProductListForPostalCode()
        }
    }

}
