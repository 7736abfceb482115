/*
 * Holder for a home section row. It carries the container, context, host fragment, lifecycle and
 * the callbacks that a bound section calls for impression tracking, click tracking and navigation
 * to sellers, product lists, deep links, sub-homes, quizzes and external apps.
 */
package home.viewholders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.core.toggle.ToggleRepository
import talbetra.com.napps.home.v2.view.NewHomeFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeSectionViewHolder(
    val container: LinearLayout,
    val context: Context,
    val newHomeFragment: NewHomeFragment,
    val lifecycle: Lifecycle,
    val sendImpression: (BannerTracking, Int) -> Boolean,
    val goToSellerPage: (id: String) -> Unit,
    val goToListProduct: (filters: String) -> Unit,
    val goToDeepLink: ((Pair<String, String>) -> Unit),
    val gotoSubHome: ((idHome: String) -> Unit),
    val gotoQuiz: ((idQuiz: String) -> Unit),
    val goToOpenExternalApp: ((deepLink: String) -> Unit),
    val sendClickTracking: (tracking: BannerTracking) -> Unit
) : RecyclerView.ViewHolder(container), KoinComponent {

    /**
     * Koin resolves this lazily on first read, so Koin must be started before the code reads it.
     */
    val toggleRepository: ToggleRepository by inject()

    /**
     * Starts null and holds the section view once one is bound, so readers must check for null.
     */
    var view: View? = null
}
