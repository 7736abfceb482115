/*
 * Builds a ReviewListBinding by hand each time it is invoked as a function. It inflates the daily
 * offer layout against a parent, looks up every required child view by id and passes them to the
 * binding's constructor. Each lookup fails fast with a NullPointerException that names the missing
 * resource, so a layout that lacks any of these ids throws before a binding is returned.
 */
package telvovio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ReviewListBinding
import br.com.talbetra.ui.custom.customview.NStyleConstraintLayout
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R

class TelvoVioBindingInflater(private val parent: ViewGroup) : () -> ReviewListBinding {
    override fun invoke(): ReviewListBinding {
        // The parent's context supplies the theme and resources for the inflated views.
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false, so the parent only provides layout parameters; the caller must
        // add the returned root to a container itself.
        val view = inflater.inflate(R.layout.view_daily_offer, parent, false)
        // findChildViewById searches below the root, not the root itself. getResourceName turns
        // the id into its package:type/name form for the message.
        val alarmImg = ViewBindings.findChildViewById<NStyleImageView>(view, R.id.alarm_img) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.alarm_img)}"
        )
        val hoursMinutesColon = ViewBindings.findChildViewById<NStyleImageView>(view, R.id.countdown_colon_between_hrs_and_min) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.countdown_colon_between_hrs_and_min)}"
        )
        val minutesSecondsColon = ViewBindings.findChildViewById<NStyleImageView>(view, R.id.countdown_colon_between_min_and_seg) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.countdown_colon_between_min_and_seg)}"
        )
        val hoursNumber = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.countdown_hours_number) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.countdown_hours_number)}"
        )
        val minutesNumber = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.countdown_minutes_number) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.countdown_minutes_number)}"
        )
        val secondsNumber = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.countdown_seconds_number) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.countdown_seconds_number)}"
        )
        val header = ViewBindings.findChildViewById<NStyleConstraintLayout>(view, R.id.daily_offer_header) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.daily_offer_header)}"
        )
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.daily_offer_products_recycler_view) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.daily_offer_products_recycler_view)}"
        )
        val subtitle = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.daily_offer_subtitle) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.daily_offer_subtitle)}"
        )
        val title = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.daily_offer_title) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.daily_offer_title)}"
        )
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        // Arguments must follow the binding constructor's parameter order, since neighbouring ones
        // share types and could be swapped without any error.
        return ReviewListBinding(
            view as ConstraintLayout,
            alarmImg,
            hoursMinutesColon,
            minutesSecondsColon,
            hoursNumber,
            minutesNumber,
            secondsNumber,
            header,
            recyclerView,
            subtitle,
            title
        )
    }
}
