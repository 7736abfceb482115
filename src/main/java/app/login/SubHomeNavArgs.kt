package app.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.search2.SearchFragment
import br.com.talbetra.uicomponents.text.TextUtils

/**
 * Arguments for the product list of a searched term: the term as title, its search URL, and the
 * search flag. Each call builds a new Bundle. id is the caller's case number (2 = from the search
 * screen). A search narrowed to a seller (the search screen's seller id, which stays non-zero only
 * while its seller switch is on) keeps that seller in the URL and hands the seller on, as
 * SearchBundleFactory does for the sub home.
 */
class SubHomeNavArgs(
    private val fragment: Fragment,
    private val term: String?,
    private val id: Int
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val sellerId = (fragment as SearchFragment).suggestionCount
        return Bundle().apply {
            putString("mTitle", term)
            putString("mProductListUrl", if (sellerId == 0) TextUtils.getSearchUrl(term.orEmpty()) else TextUtils.getSearchUrl(term.orEmpty(), sellerId))
            putBoolean("mFromSearch", true)
            putInt("mSellerId", sellerId)
            putString("mSellerName", fragment.lastSubmittedTerm)
        }
    }
}
