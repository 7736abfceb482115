/*
 * Inflates the shipping query layout under a parent without attaching it, finds each required
 * child by ID and packs them into a FormBinding. A missing child throws a NullPointerException
 * that names its resource, so a layout change shows up when the binding is created rather than
 * later.
 */
package app.shipping2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.binding.FormBinding
import androidx.viewbinding.ViewBindings
import br.com.talbetra.ui.custom.customview.NStyleEditText
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.google.android.material.textfield.TextInputLayout
import com.shoestock.R

/**
 * The parent only supplies the context and layout params for inflation. The view is never added to
 * it, so the caller has to attach the returned root.
 */
internal class ShippingQueryBindingFactory(
        private val parent: ViewGroup
) : () -> FormBinding {
    override fun invoke(): FormBinding {
        // Because attachToRoot is false, this returns the layout root itself rather than the
        // parent, and the cast at the end relies on that.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_shipping_query, parent, false)
        // Lookups run in the same order as the FormBinding arguments. The first missing ID ends
        // the method, so IDs after it are not checked.
        val clearButton = ViewBindings.findChildViewById<NStyleImageView>(view, R.id.query_shipping_clear_button)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.query_shipping_clear_button))
        val inputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.query_shipping_layout_input)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.query_shipping_layout_input))
        val loadingImage = ViewBindings.findChildViewById<NStyleImageView>(view, R.id.query_shipping_loading_image)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.query_shipping_loading_image))
        // Each type argument has to match the class of that view in the layout, here an
        // NStyleEditText for the zip code field.
        val zipCode = ViewBindings.findChildViewById<NStyleEditText>(view, R.id.query_shipping_zip_code)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.query_shipping_zip_code))
        val zipCodeContainer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.query_shipping_zip_code_container)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.query_shipping_zip_code_container))
        val noticeFree = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.shipping_notice_free)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.shipping_notice_free))
        val noticeZipcode = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.shipping_notice_zipcode)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.shipping_notice_zipcode))
        val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.shipping_result_container)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.shipping_result_container))
        val revisitsButton = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.shipping_revisits_button)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.shipping_revisits_button))
        val fixedValueContainer = ViewBindings.findChildViewById<NStyleLinearLayout>(view, R.id.shipping_value_container)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.shipping_value_container))
        // The view with ID text1 is bound as square, which is the last FormBinding argument.
        val square = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.text1)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.text1))

        // The layout root must be a RelativeLayout, or this cast throws a ClassCastException.
        // Arguments are positional and several views share a type (four NStyleTextView, two
        // NStyleImageView), so swapping two of them would still compile while binding the wrong
        // views.
        return FormBinding(view as RelativeLayout, clearButton, inputLayout, loadingImage, zipCode, zipCodeContainer,
                noticeFree, noticeZipcode, container, revisitsButton, fixedValueContainer, square)
    }
}
