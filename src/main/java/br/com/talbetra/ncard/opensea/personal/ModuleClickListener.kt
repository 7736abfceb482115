package br.com.talbetra.ncard.opensea.personal

import android.app.Activity
import android.content.Intent
import android.view.View
import talbetra.com.napps.checkout.address.CheckoutAddressModule

/**
 * The change button of the checkout address card: marks the change as pending and opens the
 * address list in checkout mode, with the current address selected. The chosen address comes back
 * to the hosting screen as the result.
 */
class ModuleClickListener(private val module: CheckoutAddressModule) : View.OnClickListener {

    override fun onClick(view: View) {
        module.changeAddressPending = true
        val intent = Intent()
            .setClassName(view.context, "talbetra.com.napps.address.list.AddressListActivity")
            .putExtra("KEY_IS_FROM_CHECKOUT", true)
            .putExtra("KEY_SELECTED_ADDRESS_ID", module.address?.id ?: "")
        (view.context as Activity).startActivityForResult(intent, CheckoutAddressModule.DEFAULT_CODE)
    }
}
