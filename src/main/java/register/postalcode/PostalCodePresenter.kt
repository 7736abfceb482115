/*
 * Contract for checking a customer's postal code and releasing subscriptions.
 */
package register.postalcode

import talbetra.com.napps.model.register.CustomerResponse

interface PostalCodePresenter {

    fun validatePostalCode(response: CustomerResponse)

    fun onDetachView()
}
