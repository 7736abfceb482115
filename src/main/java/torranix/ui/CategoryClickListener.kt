/*
 * Handles a tap on one featured category. The url becomes a deep-link pair whose first element
 * picks the route. "landing" with the sub-home toggle on navigates to sub-home with a Bundle;
 * anything else goes to the view's listener, and nothing happens when that listener is null.
 * Analytics fires on either route.
 */
package torranix.ui

import android.view.View
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.model.response.torranix.TorraNix
import br.com.talbetra.util.handlerDeepLinkPath
import com.shoestock.R
import app.deeplink2.navigateWithView

class CategoryClickListener(
    private val category: TorraNix,
    private val featuredView: FeaturedCategoriesView
) : (View) -> Unit {

    override fun invoke(view: View) {
        val featuredPath = category.url.handlerDeepLinkPath()
        val (deepLinkDestination) = featuredPath

        if (deepLinkDestination == "landing" && featuredView.toggleRepository.subHome()) {

            val bundle = CategoryBundleFactory(category).invoke()
            view.navigateWithView(R.id.home_action_to_sub_home, bundle)
        } else {
            featuredView.categoryClickListener?.invoke(featuredPath)
        }

        BaseAnalytics.sendAnalytics(AnalyticsSender(category.title))
    }
}
