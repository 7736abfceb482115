package br.com.talbetra.feature_pickup_store.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

/**
 * Pager positions; these must match the adapter's page order.
 */
internal const val NEARBY_STORE_SCREEN = 0
internal const val MORE_STORE_SCREEN = 1

// ViewPager2's FragmentStateAdapter tags its fragments as "f" followed by the item position.
internal fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    // Null when no fragment has been attached for this page yet.
    return fragmentManager.findFragmentByTag("f${currentItem}")
}
