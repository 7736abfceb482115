package sg

import com.shoestock.R
import talbetra.com.napps.model.checkout.Address

/**
 * The title of an address card: a pickup store (an address with business hours) or a delivery
 * address.
 */
class AddressFormatter {

    fun format(address: Address): Int =
        if (address.businessHours.isNullOrEmpty()) R.string.title_checkout_address
        else R.string.shipping_pickup_store
}
