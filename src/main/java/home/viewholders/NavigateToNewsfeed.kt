/*
 * Invoking this callback navigates from the holder's fragment along the newsfeed action.
 */
package home.viewholders

import app.deeplink2.navigate
import com.shoestock.R

class NavigateToNewsfeed(private val holder: FragmentViewHolder) : Function0<Unit> {
    override fun invoke() {
        holder.newHomeFragment.navigate(R.id.home_action_to_newsfeed)
    }
}
