/*
 * Routes a help-screen click through the fragment's helpService by a fixed type: type 0 opens the
 * help center, and any other type opens the web view titled with the privacy policy string.
 */
package obmevo

import android.view.View
import com.shoestock.R
import talbetra.com.napps.welcome.WelcomeHelpFragment

class HelpClickListener(
    val fragment: WelcomeHelpFragment,
    val type: Int
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        // Type is fixed at construction, so each listener instance always does the same action.
        when (type) {
            USE_TERMS -> {
                fragment.helpService.openHelpCenter(fragment.requireActivity())
            }
            else -> {
                fragment.helpService.openWebView(
                    fragment.requireActivity(),
                    fragment.getString(R.string.privacy_policy_activity_title)
                )
            }
        }
    }

    companion object {
        private const val USE_TERMS = 0
    }
}
