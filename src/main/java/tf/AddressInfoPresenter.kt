package tf

import talbetra.com.napps.model.checkout.Address

/**
 * Decides which parts of the address card show: the street line with or without its type, the
 * pickup (Zenmero) block and the store name.
 */
class AddressInfoPresenter(private val view: AddressInfoViewContract) {

    private var zenmeroEnabled = false

    /** Setting the address fills the street line and shows or hides the pickup block. */
    var address: Address? = null
        set(value) {
            field = value
            value ?: return
            if (value.streetType.isNullOrEmpty()) view.setStreetNameNumber(value)
            else view.setStreetTypeNameNumber(value)
            if (zenmeroEnabled) view.showZenmeroInfo() else view.hideZenmeroInfo()
        }

    fun setZenmeroEnabled(enabled: Boolean) {
        zenmeroEnabled = enabled
    }

    /** A pickup address carries the store's name, and its id as the store code. */
    fun setStoreName(address: Address) {
        if (address.name.isNullOrEmpty()) view.hideStoreName()
        else view.showStoreName(address.name, address.id)
    }
}
