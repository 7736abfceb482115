package app.shipping2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import br.com.talbetra.core.util.DispatchingClickListener
import br.com.talbetra.feature_report_review.presentation.ViewClickDispatcher
import br.com.talbetra.postalcode.update.ClickDispatchListener
import talbetra.com.napps.model.api.RestClient

/**
 * Product page shipping summary: the calculated delivery, a link to the delivery details and one
 * to change the zip code. The host sets the three actions; each defaults to doing nothing.
 */
open class ShippingDeliveryView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var mApi: RestClient

    @JvmField var descriptionCal: TextView? = null
    @JvmField var progress: ProgressBar? = null
    @JvmField var shippingTitle: TextView? = null
    @JvmField var shippingDesc: TextView? = null
    @JvmField var seeDelivery: View? = null
    @JvmField var changeZipcode: View? = null

    /**
     * The zip code the summary was calculated for.
     */
    var zipCode: String = ""

    var onTrackClick: () -> Unit = {}
    var onTryAgainClick: () -> Unit = {}
    var onZipCodeChanged: (String) -> Unit = NoOpStringCallback.instance

    fun setupListeners() {
        seeDelivery?.setOnClickListener(ClickDispatchListener(this, 21))
        changeZipcode?.setOnClickListener(ViewClickDispatcher(this, 22))
        descriptionCal?.setOnClickListener(DispatchingClickListener(this, 23))
    }
}
