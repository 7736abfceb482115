/*
 * Click action for one tab index that asks the tab bar to select that index only when it is not
 * already the selected one.
 */
package app.customtab

import talbetra.com.napps.customviews.customtab.CustomTabBar

class TabSelectAction(private val index: Int, private val tabBar: CustomTabBar): Function0<Unit> {

    override fun invoke() {
        if (index != tabBar.selectedIndex) {
            tabBar.selectTab(index)
        }
    }

}
