/*
 * Holds the refine and view-mode toggle views; its lateinit fields must be assigned before use,
 * since the toggle listeners read gridBtn and listBtn and setQuantity writes mRefineQuantity, and
 * an unassigned one throws.
 */
package app.listing.toggle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

open class ViewModeToggleLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    lateinit var mRefineImage: NStyleImageView
    lateinit var mRefineQuantity: NStyleTextView
    lateinit var gridBtn: MaterialButton
    lateinit var listBtn: MaterialButton
    lateinit var toggleButtonGroup: MaterialButtonToggleGroup

    fun setQuantity(quantity: Int) {
        mRefineQuantity.text = quantity.toString()
        // Only zero hides the count; any other value, negatives included, is shown, so 5 shows
        // "5".
        if (quantity == 0) mRefineQuantity.visibility = View.GONE
        else mRefineQuantity.visibility = View.VISIBLE
    }
}
