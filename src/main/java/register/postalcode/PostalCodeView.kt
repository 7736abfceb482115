/*
 * The presenter calls this once postal code handling ends, whatever the result.
 */
package register.postalcode

import talbetra.com.napps.model.register.CustomerResponse

interface PostalCodeView {
    fun onPostalCodeValidated(customerResponse: CustomerResponse)
}
