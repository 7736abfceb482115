/*
 * Inflates the ads carousel layout in the parent's context without attaching it, finds the list,
 * subtitle and title views, and returns them in a ListBinding. The lambda is created once, and
 * each call inflates a new view tree.
 */
package ads.carousel.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListBinding
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R

class CarouselBindingInflater(private val parent: ViewGroup) : () -> ListBinding by ({
    val rootView = LayoutInflater.from(parent.context).inflate(R.layout.view_zenmero_ads_carousel, parent, false)

    val root = rootView as ConstraintLayout
    val recyclerView = rootView.findViewById<RecyclerView>(R.id.rv_sponsored_product)
    val subtitle = rootView.findViewById<AppCompatTextView>(R.id.txt_subtitle)
    val title = rootView.findViewById<NStyleTextView>(R.id.txt_title)

    if (recyclerView != null && subtitle != null && title != null) {
        ListBinding(root, root, recyclerView, subtitle, title)
    } else {
        // The checks run in this order, so when several views are absent only the list's id is
        // reported, then the subtitle's.
        val missingId: Int = when {
            recyclerView == null -> R.id.rv_sponsored_product
            subtitle == null -> R.id.txt_subtitle
            else -> R.id.txt_title
        }
        val resName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resName")
    }
})
