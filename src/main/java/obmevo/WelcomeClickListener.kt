/*
 * Routes a welcome-screen click through the fragment's accessService by a fixed type. Type 0 opens
 * the web view titled with the use-terms string, and any other type declines consent.
 */
package obmevo

import android.view.View
import com.shoestock.R
import talbetra.com.napps.welcome.WelcomeFragment

class WelcomeClickListener(
    val fragment: WelcomeFragment,
    val type: Int
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        when (type) {
            TERMS -> {
                fragment.accessService.openWebView(
                    fragment.requireActivity(),
                    fragment.getString(R.string.use_terms_activity_title)
                )
            }
            else -> {
                fragment.accessService.declineConsent()
            }
        }
    }

    companion object {
        private const val TERMS = 0
    }
}
