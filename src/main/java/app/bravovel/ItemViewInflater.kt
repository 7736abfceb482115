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

/**
 * Inflates view_preference_item without attaching it to parent and binds its five required
 * children. The caller adds the root itself.
 */
class ItemViewInflater(val parent: ViewGroup) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    val view = CarouselHelper.createInflater(this.parent,
      "from(context)").inflate(R.layout.view_preference_item, this.parent, false)
    // Id of the last looked-up child, reported when it is missing
    var id = R.id.preferenceArrow
    val view2 = ViewBindings.findChildViewById<android.view.View>(view, R.id.preferenceArrow) as NStyleImageView?
    if (view2 != null) {
      id = R.id.preferenceIcon
      val view3 = ViewBindings.findChildViewById<android.view.View>(view, R.id.preferenceIcon) as NStyleImageView?
      if (view3 != null) {
        id = R.id.preferenceIconCheck
        val view4 = ViewBindings.findChildViewById<android.view.View>(view, R.id.preferenceIconCheck) as NStyleImageView?
        if (view4 != null) {
          id = R.id.preferenceInfoText
          val view5 = ViewBindings.findChildViewById<android.view.View>(view, R.id.preferenceInfoText) as NStyleTextView?
          if (view5 != null) {
            id = R.id.preferenceTitleText
            val view6 = ViewBindings.findChildViewById<android.view.View>(view, R.id.preferenceTitleText) as NStyleTextView?
            if (view6 != null) {
              // The root must be an NStyleRelativeLayout, or this cast throws ClassCastException.
              return ImageTextGridBinding(view as NStyleRelativeLayout,
                view2,
                view3,
                view4,
                view5,
                view6)
            }
          }
        }
      }
    }
    // Children are checked in order, and the first missing one stops the chain. For example, a
    // layout lacking preferenceIconCheck reports that id here.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
