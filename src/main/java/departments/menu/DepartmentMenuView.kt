/*
 * Contract the presenter calls to drive the menu screen: loading, empty and error states, list
 * display, analytics impressions and the navigation targets chosen in dispatchDepartments. The
 * level passed to dispatchDepartments becomes the adapter's menu type.
 */
package departments.menu

import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.model.departments.Department

interface DepartmentMenuView : BaseContract.BaseView {
    fun setLevel(level: Int)
    fun openSubMenu(parentTitle: String, departments: ArrayList<Department>, item: Department)
    fun openLandingPage(url: String, title: String)
    fun openCoupons()
    fun showErrorState()
    fun dispatchDepartments(reverseArrayList: ArrayList<Department>?, level: Int)
    fun clearSearch()
    fun showItems(menuType: Int, reverseArrayList: ArrayList<Department>?)
    fun trackImpressions(departments: ArrayList<Department>)
    fun showEmpty()
    fun openProductTerm(item: Department)
}
