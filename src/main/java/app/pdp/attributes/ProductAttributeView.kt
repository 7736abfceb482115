/*
 * Callbacks the presenter uses to update the attribute display; Int parameters are string resource
 * ids.
 */
package app.pdp.attributes

import androidx.annotation.StringRes

interface ProductAttributeView {

    fun loadImage(url: String)
    fun setSelectedValue(@StringRes stringRes: Int)
    fun setSelectedValueFormatted(@StringRes stringRes: Int, value: String)
    fun setAttributeColorTitle(color: String)
    fun setAttributeFlavorTitle(flavor: String)

}
