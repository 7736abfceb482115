/*
 * Inflates the recommendation module layout without attaching it to the parent and wraps its root
 * ConstraintLayout in a ContentBinding.
 */
package app.recommendation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContentBinding
import com.shoestock.R
import java.util.Objects

class RecommendationViewInflater(val parent: ViewGroup) : () -> ContentBinding {

    override fun invoke(): ContentBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recommendation_module_view, parent, false)
        Objects.requireNonNull(view, "rootView")
        // The cast throws if the layout root is not a ConstraintLayout.
        val recommendationView = view as ConstraintLayout
        return ContentBinding(recommendationView, recommendationView)
    }

}
