/*
 * Function1 callbacks bound to a ProductListFragment. The search callback shows the term, sends it
 * as a suggestion to analytics and navigates to the suggestions screen. The sponsor callback opens
 * a URL externally. The list callback navigates to another product list with a DeferredAction
 * bundle.
 */
package pellenia

import android.os.Bundle
import app.deeplink2.navigate
import app.deeplink2.navigateWithView
import app.deeplink2.openExternalUrl
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import com.shoestock.R
import addtocart.buybutton.closures.DeferredAction

class SearchFragmentCallback(private val fragment: ProductListFragment) : Function1<String, Unit> {
    override fun invoke(term: String) {
        // The message is shown before analytics and navigation, so it appears even if navigation
        // fails afterwards.
        fragment.presenter.view.showMessage(term)
        JavaWrapperSendAnalytics.sendSuggestion(term)
        // The suggestions screen receives its arguments from BundleFactory, built with this
        // fragment and the term.
        fragment.navigate(
            R.id.list_product_term_to_suggestions_action,
            BundleFactory(fragment, term).invoke() as Bundle
        )
    }
}

class UpdateSponsorClick(private val fragment: ProductListFragment) : Function1<String, Unit> {
    override fun invoke(url: String) {
        // requireContext throws if the fragment is not attached.
        fragment.requireContext().openExternalUrl(url)
    }
}

/**
 * Navigates to another product list, with value as its list URL.
 */
class ProductListNavigation(private val fragment: ProductListFragment) : Function1<String, Unit> {
    override fun invoke(value: String) {
        fragment.requireView().navigateWithView(
            R.id.nav_to_lst_product_nav,
            DeferredAction(value, 2).invoke() as Bundle
        )
    }
}
