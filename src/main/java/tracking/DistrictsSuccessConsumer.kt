package tracking

import android.content.Context

/**
 * Builds the view of one tracking stage.
 */
object DistrictsSuccessConsumer {
    @JvmStatic
    fun build(context: Context): TrackingStageView = TrackingStageView(context)
}
