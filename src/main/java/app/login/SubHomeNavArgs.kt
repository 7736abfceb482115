package app.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import br.com.talbetra.uicomponents.text.TextUtils

/**
 * Arguments for the product list of a searched term: the term as title, its search URL, and the
 * search flag. Each call builds a new Bundle. id is the caller's case number (2 = from the search
 * screen).
 */
class SubHomeNavArgs(
    private val fragment: Fragment,
    private val term: String?,
    private val id: Int
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return Bundle().apply {
            putString("mTitle", term)
            putString("mProductListUrl", TextUtils.getSearchUrl(term.orEmpty()))
            putBoolean("mFromSearch", true)
        }
    }
}
