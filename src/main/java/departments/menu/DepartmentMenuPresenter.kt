/*
 * Loads department lists and turns them into calls on DepartmentMenuView. loadDepartments either
 * flattens a given list and dispatches it at level 1, or shows loading, sets level 0 and starts
 * the API request that the two handle overrides answer. Both handlers hide loading first. A list
 * with items is tracked for impressions and dispatched at level 0, while a null or empty list
 * shows the empty state.
 */
package departments.menu

import br.com.talbetra.core.orFalse
import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.departments.Department
import java.util.Locale

class DepartmentMenuPresenter(client: RestClient, view: DepartmentMenuView) : BasePresenter<ArrayList<Department>, DepartmentMenuView>(client, view) {

    override fun handleResponse(reverseArrayList: ArrayList<Department>?) {
        (this.view as DepartmentMenuView).hideLoading()
        if (reverseArrayList != null) {
            if (reverseArrayList.isEmpty()) {
                (this.view as DepartmentMenuView).showEmpty()
            } else {
                (this.view as DepartmentMenuView).trackImpressions(reverseArrayList)
                (view as DepartmentMenuView).dispatchDepartments(reverseArrayList, 0)
            }
        } else {
            (this.view as DepartmentMenuView).showEmpty()
        }
    }

    override fun handleResponseError(reverseArrayList: ArrayList<Department>?) {
        (this.view as DepartmentMenuView).hideLoading()
        (this.view as DepartmentMenuView).showErrorState()
    }

    fun loadDepartments(departments: ArrayList<Department>?) {
        if (departments != null) {
            (this.mView as DepartmentMenuView).trackImpressions(departments)
            (this.mView as DepartmentMenuView).setLevel(1)
            // Flattens each department followed by its children
            val items = ArrayList<Department>().apply {
                departments.forEach { item ->

                    item?.type = 2

                    this.add(item)

                    item?.children?.let { subItems ->
                        if (subItems.isNotEmpty()) {
                            subItems.map { it.type = 1 }
                            this.addAll(subItems)
                        }
                    }
                }
            }
            (view as DepartmentMenuView).dispatchDepartments(items, 1)
        } else {
            (this.view as DepartmentMenuView).showLoading()
            (this.mView as DepartmentMenuView).setLevel(0)
            // getServices() must return non-null here.
            this.execute(this.mApi.getServices()!!.departments)
        }
    }

    // First department whose name is contained in the search term
    fun getDepartment(departments: ArrayList<Department>, searchTerm: String?): Department? {
        var department: Department? = null
        val i = departments.iterator()
        while (i.hasNext()) {
            val item = i.next()
            // The term is lowercased with the default locale and the name with Locale.ROOT, and a
            // null term never matches. Example: the term "corrida feminina" against the names
            // Feminino and Corrida skips Feminino and returns Corrida.
            if (searchTerm?.toLowerCase()?.contains(item?.name?.toLowerCase(locale = Locale.ROOT)
                            ?: "").orFalse()) {
                department = item
                break
            }
        }
        return department
    }
}
