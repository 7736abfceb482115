/*
 * Inflates view_preference_item against the given parent without attaching it, and wraps its
 * children in an ImageTextGridBinding that is returned as Any for use as a lazy initializer.
 */
package app.bravovel

import android.view.ViewGroup
import app.binding.ImageTextGridBinding
import br.com.talbetra.banner.presentation.ui.carousel.CarouselHelper
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings

class ItemViewInflater(val parent: ViewGroup) : Lambda<Any>(0), Function0<Any> {
  /**
   * Looks up the five children in a fixed order, each one only if the previous one was found, and
   * casts the root to NStyleRelativeLayout.
   */
  override fun invoke(): Any {
    val view = CarouselHelper.createInflater(this.parent,
      "from(context)").inflate(R.layout.view_preference_item, this.parent, false)
    // Id of the last looked-up child, reported when it is missing
    var id = R.id.preferenceArrow
    val arrowView = ViewBindings.findChildViewById<android.view.View>(view, R.id.preferenceArrow) as NStyleImageView?
    if (arrowView != null) {
      id = R.id.preferenceIcon
      val iconView = ViewBindings.findChildViewById<android.view.View>(view, R.id.preferenceIcon) as NStyleImageView?
      if (iconView != null) {
        id = R.id.preferenceIconCheck
        val iconCheckView = ViewBindings.findChildViewById<android.view.View>(view, R.id.preferenceIconCheck) as NStyleImageView?
        if (iconCheckView != null) {
          id = R.id.preferenceInfoText
          val infoTextView = ViewBindings.findChildViewById<android.view.View>(view, R.id.preferenceInfoText) as NStyleTextView?
          if (infoTextView != null) {
            id = R.id.preferenceTitleText
            val titleTextView = ViewBindings.findChildViewById<android.view.View>(view, R.id.preferenceTitleText) as NStyleTextView?
            if (titleTextView != null) {
              // The argument order is root, arrow, icon, icon check, info text, then title text.
              return ImageTextGridBinding(view as NStyleRelativeLayout,
                arrowView,
                iconView,
                iconCheckView,
                infoTextView,
                titleTextView)
            }
          }
        }
      }
    }
    // Reached when any lookup fails, and id then holds the first missing child. Example: if
    // preferenceIcon is absent, the message names preferenceIcon rather than the arrow.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
