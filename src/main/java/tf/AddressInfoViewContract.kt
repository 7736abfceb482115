package tf

import talbetra.com.napps.model.checkout.Address

/**
 * What the address info presenter asks of its view.
 */
interface AddressInfoViewContract {
    fun showStoreName(name: String?, code: String?)
    fun hideStoreName()
    fun showZenmeroInfo()
    fun hideZenmeroInfo()
    fun setStreetNameNumber(address: Address)
    fun setStreetTypeNameNumber(address: Address)
}
