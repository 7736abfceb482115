package talbetra.com.napps.address.list

import talbetra.com.napps.model.checkout.Address

/**
 * What the address list asks of the screen that holds it.
 */
interface AddressListListener {
    fun launchLogin()
    fun finishWithSelectedAddress()

    /**
     * A null address opens an empty form for a new one.
     */
    fun openAddressEditor(address: Address?)
    fun markScreenLoaded()
}
