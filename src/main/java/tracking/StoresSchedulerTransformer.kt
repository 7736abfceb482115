package tracking

import android.content.Context
import android.widget.LinearLayout
import br.com.talbetra.ui.custom.customview.NStyleButton
import com.shoestock.R

/**
 * Built in code: onFinishInflate (called by whoever builds it) adds the stages container and the
 * tracking button, which stays disabled until a stage brings a link.
 */
class StoresSchedulerTransformer(context: Context) : TrackingStagesView(context) {

    private var alreadyInflated = false

    public override fun onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true
            orientation = VERTICAL
            stagesContainer = LinearLayout(context).also { it.orientation = VERTICAL }
            trackButton = NStyleButton(context).also {
                it.setText(R.string.track_new_delivery)
                it.isEnabled = false
            }
            addView(stagesContainer)
            addView(trackButton)
        }
        super.onFinishInflate()
    }
}
