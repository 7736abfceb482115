package talbetra.com.napps.ncard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The nCard floater of the home screen. FloaterNCardView_ inflates floater_ncard_module into it and
 * wires its close and wish buttons.
 */
open class FloaterNCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Whether the customer is pre-approved for the card; picks the analytics event of a wish click.
     */
    @JvmField
    var preApproved: Boolean = false

    /**
     * Runs on a click on the wish button.
     */
    @JvmField
    var onWishClick: () -> Unit = {}

    /**
     * The close button hides the floater.
     */
    fun close() {
        visibility = View.GONE
    }
}
