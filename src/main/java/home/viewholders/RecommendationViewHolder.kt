/*
 * Holder for a recommendation row. Its module and recommendation start as null until content is
 * bound.
 */
package home.viewholders

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.model.response.recommendations.Recommendation
import talbetra.com.napps.recommendation.home.HomeRecommendationModule

class RecommendationViewHolder(
    val container: LinearLayout,
    val context: Context,
    val lifecycle: Lifecycle
) : RecyclerView.ViewHolder(container) {
    /**
     * Stays null until a module is created for this row. Callers must handle null.
     */
    var recommendationModule: HomeRecommendationModule? = null
    var recommendation: Recommendation? = null
}
