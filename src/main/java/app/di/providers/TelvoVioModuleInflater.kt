/*
 * Builds a binding for the daily offer module layout: it inflates the layout unattached, then
 * checks that both required child views exist before wrapping them.
 */
package app.di.providers

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.binding.TelvoVioBinding
import br.com.talbetra.banner.presentation.ui.carousel.CarouselHelper
import com.shoestock.R
import talbetra.com.napps.telvovio.view.TelvoVioView

class TelvoVioModuleInflater(private val group: ViewGroup) : () -> TelvoVioBinding by inflate@{

    /**
     * attachToRoot is false, so group only supplies layout params and the new view is not added to
     * it.
     */
    val view = CarouselHelper.createInflater(group, "from(context)")
        .inflate(R.layout.daily_offer_module, group, false)
    /**
     * The inflated root must be a FrameLayout, and it is passed twice to the binding.
     */
    val layout = view as FrameLayout
    // Id of the view looked up last, reported when that lookup fails
    var missingId = R.id.daily_offer_placeholder_imageView
    val placeholderImage = ViewBindings.findChildViewById<ImageView>(view, R.id.daily_offer_placeholder_imageView)
    if (placeholderImage != null) {
        missingId = R.id.daily_offer_view
        val telvoVioView = ViewBindings.findChildViewById<TelvoVioView>(view, R.id.daily_offer_view)
        if (telvoVioView != null) {
            return@inflate TelvoVioBinding(layout, layout, placeholderImage, telvoVioView)
        }
    }

    /**
     * This is reached when either child is absent, and the message names the first id that was not
     * found.
     */
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
