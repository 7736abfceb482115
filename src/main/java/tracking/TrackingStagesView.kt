package tracking

import android.content.Context
import android.widget.LinearLayout
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.model.config.TrackingStage

/**
 * A delivery's tracking: its stages one under the other and a button that opens the carrier's
 * tracking page once a stage has one. StoresSchedulerTransformer builds the views.
 */
open class TrackingStagesView(context: Context) : LinearLayout(context) {

    @JvmField
    var stages: List<TrackingStage> = emptyList()

    /** Set once a stage has given the button a tracking link. */
    @JvmField
    var trackingAvailable = false

    lateinit var stagesContainer: LinearLayout
    lateinit var trackButton: NStyleButton

    @JvmField
    val analytics: Lazy<TrackingAnalytics> = lazy { TrackingAnalytics(context) }
}
