/*
 * Adds a MoreFragment extension that opens the login screen through the navigation graph, passing
 * the caller's route number as an argument.
 */
package app.more

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import talbetra.com.napps.more.MoreFragment

fun MoreFragment.navigateToLogin(route: Int) {
    val bundle = Bundle().apply {
        putInt("mRoute", route)
    }
    NavHostFragment.findNavController(this).navigate(
        R.id.action_more_nav_to_chooseLoginActivity_,
        bundle,
        null
    )
}
