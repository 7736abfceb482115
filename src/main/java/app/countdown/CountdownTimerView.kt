/*
 * Shows a countdown label: showRemainingTime makes the view visible if it is hidden, then formats
 * a millisecond count as zero-padded hours, minutes and seconds inside a string resource.
 */
package app.countdown

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.show
import com.shoestock.R
import talbetra.com.napps.core.isVisible
import java.util.Locale

open class CountdownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    /**
     * Must be assigned before showRemainingTime is first called, or the lateinit access throws.
     */
    lateinit var mTimerLabel: NStyleTextView

    fun showRemainingTime(remainingTime: Long) {
        if (!isVisible()) {
            show()
        }

        // Split the remaining milliseconds into hours, minutes and seconds
        val hours = remainingTime / 3600000L
        val remainder = remainingTime % 3600000L
        val minutes = remainder / 60000L
        // For example, 3,723,500 ms gives 1 hour, a remainder of 123,500, 2 minutes and 3 seconds,
        // shown as 01:02:03.
        val seconds = remainder % 60000L / 1000L

        mTimerLabel.text = context.getString(
            R.string.buy_box_chronometer_label,
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        )
    }

}
