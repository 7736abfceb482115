/*
 * Decides what the attribute view shows. bindParents sets the thumbnail and title from the first
 * parent that has SKUs. It then either re-renders the stored SKU or shows a selection prompt.
 * bindSku stores and renders a chosen SKU.
 */
package app.pdp.attributes

import com.shoestock.R
import app.util.CustomerPreferences
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.SkuDomain

class ProductAttributePresenterImpl(private val view: ProductAttributeView) :
    ProductAttributePresenter {

    /**
     * Kept across calls; bindSku(null) clears it without touching the view.
     */
    var selectedSku: SkuDomain? = null

    override fun bindSku(sku: SkuDomain?) {
        selectedSku = sku

        sku?.let {
            // A voltage-typed attribute gets the voltage formatter; any other type falls back to
            // size.
            val selectedFormatter = if (it.attribute.type == R.string.title_attribute_voltage)
                R.string.attribute_selected_voltage
                else
                R.string.attribute_selected_size

            view.setSelectedValueFormatted(selectedFormatter, it.attribute.label ?: "")
        }
    }

    override fun bindParents(parents: List<ParentDomain>, callback: (String?)-> Unit) {
        if (CustomerPreferences.isListEmpty(parents)) {
            return
        }

        // first throws NoSuchElementException when no parent has a non-empty SKU list.
        parents.first { p -> !CustomerPreferences.isListEmpty(p.skus) }.let { parent ->
            view.loadImage(parent.images.thumbs.first())
            // Colour wins over flavour; when both codes are empty, the title is left unchanged.
            if (parent.color.code != "") {
                view.setAttributeColorTitle(parent.color.label)
            } else if (parent.flavor.code != "") {
                view.setAttributeFlavorTitle(parent.flavor.label)
            }

            // With a stored SKU the callback is skipped; only the prompt branch calls it with
            // null.
            selectedSku?.run {
                bindSku(this)
            } ?: run {
                val selectedFormatter = if (parent.typeSku == R.string.title_attribute_voltage)
                    R.string.attribute_select_voltage
                else
                    R.string.attribute_select_size
                view.setSelectedValue(selectedFormatter)
                callback(null)
            }
        }
    }
}
