/*
 * Inflates the address form layout inside the given parent without attaching it, then wraps the
 * root and its named child views in an AddressFormBinding. Each call to the factory builds a fresh
 * binding. Every child ID is required, so a layout that lacks any of them stops the build with a
 * NullPointerException naming that resource.
 */
package address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import app.binding.AddressFormBinding

import com.shoestock.R

/**
 * Parent supplies the context and layout params; the inflated view is not attached, so the caller
 * must add it.
 */
class AddressBindingFactory(@JvmField val parent: ViewGroup) : () -> AddressFormBinding {
    override fun invoke(): AddressFormBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_address, parent, false)

        // T is inferred from each AddressFormBinding constructor parameter, so arguments must stay
        // in constructor order.
        fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        // The root must be a LinearLayout, or this cast throws.
        return AddressFormBinding(
            view as LinearLayout,
            required(R.id.address_city),
            required(R.id.address_complement),
            required(R.id.address_complete),
            required(R.id.address_name),
            required(R.id.address_neighborhood),
            required(R.id.address_number),
            required(R.id.address_receiver_name),
            required(R.id.address_reference),
            required(R.id.address_state),
            required(R.id.address_state_line),
            required(R.id.address_text),
            required(R.id.address_type),
            required(R.id.address_type_line),
            required(R.id.address_zip_code),
            required(R.id.register_address_title),
            required(R.id.register_address_type_arrow),
            required(R.id.register_address_type_layout),
            required(R.id.register_state_arrow)
        )

    }
}
