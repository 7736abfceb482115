package app.filter

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import filter.FilterBottomSheetFragment
import org.robolectric.shadows.ShadowLooper
import pellenia.ProductListFragment
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.LocalBackEndRule

/** Opens the "Tênis" product list at [listUrl] in [home], taps its refine button once the list is set up, and returns the refine sheet. */
fun openRefineSheet(backEnd: LocalBackEndRule, home: BottomNavigationActivity_, listUrl: String): FilterBottomSheetFragment {
    val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
    host.navController.navigate(R.id.lst_product_nav, bundleOf("mTitle" to "Tênis", "mProductListUrl" to listUrl))
    ShadowLooper.idleMainLooper()
    val refine = (host.childFragmentManager.primaryNavigationFragment as ProductListFragment).viewHolder!!.filterQuantityView.mRefineImage
    backEnd.waitFor { refine.hasOnClickListeners() }
    refine.performClick()
    ShadowLooper.idleMainLooper()
    return host.childFragmentManager.findFragmentByTag("FILTER_BOTTOM_SHEET_TAG") as FilterBottomSheetFragment
}
