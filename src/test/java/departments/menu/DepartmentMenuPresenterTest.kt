/*
 * Drives DepartmentMenuPresenter with a fake DepartmentMenuView that logs the callbacks the tests
 * care about and keeps the last dispatched list. The tests cover a list handed in directly, a
 * loaded response, an empty or null response, an error, and the term lookup getDepartment. Each
 * assertion compares the whole call sequence, so both the order and the absence of other logged
 * calls matter.
 */
package departments.menu

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import br.com.talbetra.model.config.StoreConfig
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.departments.Department

class DepartmentMenuPresenterTest {

    /**
     * Navigation callbacks are left empty and unlogged, so calls to them do not affect any
     * assertion.
     */
    private class FakeView : DepartmentMenuView {
        val calls = mutableListOf<String>()
        /**
         * Keeps the list passed to the last dispatchDepartments, so the names and types the
         * presenter gave its items can be checked.
         */
        var dispatched: ArrayList<Department>? = null

        override fun setLevel(level: Int) { calls += "setLevel($level)" }
        override fun openSubMenu(parentTitle: String, departments: ArrayList<Department>, item: Department) {}
        override fun openLandingPage(url: String, title: String) {}
        override fun openCoupons() {}
        override fun showErrorState() { calls += "showErrorState" }
        override fun dispatchDepartments(reverseArrayList: ArrayList<Department>?, level: Int) {
            calls += "dispatchDepartments($level)"
            dispatched = reverseArrayList
        }
        override fun clearSearch() {}
        override fun showItems(menuType: Int, reverseArrayList: ArrayList<Department>?) {}
        override fun trackImpressions(departments: ArrayList<Department>) { calls += "trackImpressions" }
        override fun showEmpty() { calls += "showEmpty" }
        override fun openProductTerm(item: Department) {}
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showNetworkError(numError: Int) {}
        override fun getContext(): Context? = null
        override fun getStoreConfig(): StoreConfig? = null
    }

    private val view = FakeView()
    private val presenter = DepartmentMenuPresenter(RestClient(), view)

    /**
     * A department gets only a name and a /l/ url. Its type is left for the presenter to set.
     */
    private fun department(name: String) = Department().apply { setName(name); setUrl("/l/$name") }

    @Test
    fun aSuppliedListIsShownAtLevelOneAsHeaders() {
        val departments = arrayListOf(department("Tenis"), department("Botas"))

        presenter.loadDepartments(departments)

        // A supplied list is tracked before the level is set to 1 and the list is dispatched at
        // that level.
        assertEquals(listOf("trackImpressions", "setLevel(1)", "dispatchDepartments(1)"), view.calls)
        assertEquals(listOf("Tenis", "Botas"), view.dispatched!!.map { it.name })
        // Every item of a supplied list comes out with type 2, the type this test treats as a
        // header.
        assertEquals(listOf(2, 2), view.dispatched!!.map { it.type })
    }

    @Test
    fun aResponseIsTrackedAndDispatchedAtTheRoot() {
        presenter.handleResponse(arrayListOf(department("Tenis")))

        // A loaded response is dispatched at level 0 and no setLevel call is logged, unlike a
        // supplied list.
        assertEquals(listOf("hideLoading", "trackImpressions", "dispatchDepartments(0)"), view.calls)
    }

    @Test
    fun anEmptyOrMissingResponseShowsTheEmptyState() {
        presenter.handleResponse(ArrayList())
        // A null response is handled like an empty list: each call ends the loading and then shows
        // the empty state.
        presenter.handleResponse(null)

        assertEquals(listOf("hideLoading", "showEmpty", "hideLoading", "showEmpty"), view.calls)
    }

    @Test
    fun anErrorShowsTheErrorState() {
        // A null throwable still takes the error path: the loading ends, then the error state is
        // shown.
        presenter.handleResponseError(null)

        assertEquals(listOf("hideLoading", "showErrorState"), view.calls)
    }

    @Test
    fun theFirstDepartmentNamedInTheTermIsFound() {
        val tenis = department("Tenis")
        val botas = department("Botas")

        // "Botas" is found in "botas de couro" even though the case differs, so the match does not
        // depend on case. "Tenis" appears nowhere in the term.
        assertSame(botas, presenter.getDepartment(arrayListOf(tenis, botas), "botas de couro"))
        assertNull(presenter.getDepartment(arrayListOf(tenis, botas), "sandalias"))
        // A term naming no department, and a null term, both give null rather than throwing.
        assertNull(presenter.getDepartment(arrayListOf(tenis, botas), null))
    }
}
