/*
 * Back press handler for the menu that navigates home, popping the back stack up to and including
 * home_nav before the home destination is opened.
 */
package departments.menu

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavOptions
import app.deeplink2.navigate
import com.shoestock.R

open class MenuBackPressCallback(val fragment: DepartmentMenuFragment, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.home_nav, true)
                .build()
        fragment.navigate(R.id.menu_nav_to_home_nav, navigationOptions = navOptions)
    }
}
