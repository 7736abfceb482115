/*
 * Feeds a ViewPager2 from a fixed fragment list. The page count is the list size, and each
 * position returns the list's own instance at that index, so a position outside the list throws.
 */
package br.com.talbetra.feature_pickup_store.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SelectedPickupStoreAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(manager, lifecycle) {
    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment = fragments[position]
}
