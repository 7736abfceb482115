/*
 * Shows a department menu and decides where a picked or searched department leads. The presenter
 * loads or flattens departments and calls back through DepartmentMenuView, and dispatchDepartments
 * then opens a submenu, coupons, a landing page or a product list, or else fills the adapter. The
 * level field picks the background style and answers isRoot. searchTerm is cleared once it
 * matches, so later dispatches just list items. Taps and impressions go to analytics before
 * navigation, and the presenter's request is cancelled when the view goes away or the page is
 * hidden.
 */
package departments.menu

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.navigate
import app.deeplink2.navigateToCoupon
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout
import br.com.talbetra.uicomponents.text.TextUtils
import com.shoestock.R
import pellenia.BundleFactory
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.model.departments.Department
import talbetra.com.napps.view.EmptyView

open class DepartmentMenuFragment : BaseFragment(), DepartmentMenuView {
    companion object {
        private const val LEVEL_ROOT = 0
    }

    /**
     * These are lateinit and used directly by setLevel, showLoading and showErrorState, so they
     * must be assigned before the presenter calls back.
     */
    internal lateinit var styleLayout: NStyleLinearLayout
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var progressBar: ProgressBar
    internal lateinit var emptyView: EmptyView
    internal lateinit var container: LinearLayout

    /**
     * The retry action hands this back to presenter.loadDepartments: null refetches from the API,
     * while a list is flattened locally.
     */
    @JvmField var departments: ArrayList<Department>? = null
    @JvmField var parentDepartment: Department? = null
    @JvmField var searchTerm: String = ""

    @JvmField var isActive: Boolean? = false
    @JvmField var listenerKey: String? = null
    internal lateinit var adapter: MenuAdapter
    internal lateinit var presenter: DepartmentMenuPresenter
    private var level: Int = 0

    override fun setLevel(level: Int) {
        this.level = level
        // Only level 1 gets the sub-menu background; 0 and any other value get the root style.
        if (level != 1) {
            styleLayout.setStyle(this.getString(R.string.style_menu_background_root))
        } else {
            styleLayout.setStyle(this.getString(R.string.style_menu_background_sub))
        }
    }

    override fun openSubMenu(parentTitle: String, departments: ArrayList<Department>, item: Department) {
        BaseAnalytics_.getInstance_(mApp).sendTap("/menu/departamentos", parentTitle)
        BaseAnalytics.clickMenuCategory(parentTitle, item.id, ArrayList<String>().also {
            it.add(item.id)
            it.add(item.name)
        })
        (MenuBundleFactory(this, parentTitle, departments, item).invoke() as Bundle).apply {
            this@DepartmentMenuFragment.navigate(R.id.menu_nav_to_menu_action, this)
        }
    }

    override fun openLandingPage(url: String, title: String) {
        Bundle().apply {
            putString("mPathSubHome", url)
            putString("mTitle", title)
        }.apply {
            this@DepartmentMenuFragment.navigate(R.id.menu_nav_to_sub_home_action, this)
        }
    }

    override fun openCoupons() {
        requireView().navigateToCoupon()
    }

    override fun showErrorState() {
        this.hideLoading()
        this.recyclerView.visibility = View.GONE
        this.emptyView.showOpsError()
        this.emptyView.setMessage(R.string.network_error)
        this.emptyView.setAction(R.string.ops_action, 0, View.OnClickListener { presenter.loadDepartments(departments) })
        this.emptyView.visibility = View.VISIBLE
        BaseAnalytics_.getInstance_(mApp).pushEvent("/menu/departamentos", "Erro", "Ops!")
    }

    override fun dispatchDepartments(departments: ArrayList<Department>?, level: Int) {
        // This needs a non-null list. The first department whose name appears in searchTerm
        // decides the route, and if none matches the items are just listed.
        val department = presenter.getDepartment(departments!!, searchTerm)
        // Clearing first means a later dispatch of the same list will not match again.
        if (department != null) {
            (presenter.view as DepartmentMenuView).clearSearch()

            val children = department.children

            // Order matters: children win over any url, and landing is tested before the single
            // letter l because every landing url contains l. Example: with no children,
            // /landing/verao opens the landing page while /l/tenis opens the product term list.
            when {
                children != null && children.isNotEmpty() -> (presenter.view as DepartmentMenuView).openSubMenu(department.name,
                        departments = children, item = department)

                department.url.contains("cupom") || department.url.contains("cp") -> (presenter.view as DepartmentMenuView).openCoupons()

                department.url.contains("landing") -> (presenter.view as DepartmentMenuView).openLandingPage(department.url, department.name)

                department.url.contains("l") -> (presenter.view as DepartmentMenuView).openProductTerm(department)

                else -> (presenter.view as DepartmentMenuView).showItems(level, departments)
            }
        } else {
            (presenter.view as DepartmentMenuView).showItems(level, departments)
        }
    }

    override fun clearSearch() {
        searchTerm = ""
    }

    /**
     * menuType is the dispatch level, which is 0 after a fetch and 1 after loadDepartments; the
     * whole list is redrawn.
     */
    override fun showItems(menuType: Int, departments: ArrayList<Department>?) {
        this.adapter.menuType = menuType
        this.adapter.setItems(departments)
        this.adapter.notifyDataSetChanged()
    }

    override fun trackImpressions(departments: ArrayList<Department>) {
        val categories = ArrayList<String>(departments.size).apply {
            departments.forEach { item ->
                this.add(item.name)
            }
        }

        // Names go in list order, and the parent id is empty when parentDepartment is null.
        BaseAnalytics.impressionMenuCategory(getPageTitle(), this.parentDepartment?.id
                ?: "", categories)
    }

    override fun getPageTitle(): String = this.mTitle ?: this.getString(R.string.bn_departments)

    override fun hideLoading() {
        // Does nothing until emptyView is assigned, so a callback arriving before the views are
        // bound is ignored.
        if (!this::emptyView.isInitialized) return
        this.emptyView?.visibility = View.GONE
        this.progressBar?.visibility = View.GONE
        this.recyclerView?.visibility = View.VISIBLE
    }

    override fun isRoot(): Boolean {
        return this.level == LEVEL_ROOT
    }

    override fun showEmpty() {
        this.showErrorState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Together with onDetach and onHide, this cancels the pending request whether the view is
        // destroyed, the fragment is detached or the page is hidden.
        this.presenter?.cancelRequest()
    }

    override fun onDetach() {
        super.onDetach()
        this.presenter?.cancelRequest()
    }

    override fun onHide() {
        this.presenter?.cancelRequest()
    }

    override fun onShow() {
        super.onShow()
    }

    override fun pageLocation(): String = this.javaClass.simpleName

    override fun openProductTerm(item: Department) {
        BaseAnalytics_.getInstance_(mApp).sendTap("/menu/departamentos", this.mTitle + " " + item.name)
        BaseAnalytics.clickMenuCategory(item.name, item.id, ArrayList<String>().also {
            it.add(item.id)
            it.add(item.name)
        })
        (BundleFactory(item.name, item.url).invoke() as Bundle).apply {
            this@DepartmentMenuFragment.navigate(R.id.menu_nav_to_lst_product_term_action, this)
        }
    }

    override fun screenClass(): String = this.javaClass.simpleName

    /**
     * Example: mTitle Feminino gives /menu/departamentos/Feminino, and a null or empty title gives
     * /menu/departamentos.
     */
    override fun screenName() = if (TextUtils.isNullOrEmpty(this.mTitle)) "/menu/departamentos" else "/menu/departamentos" + "/" + this.mTitle

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    override fun showLoading() {
        this.emptyView.visibility = View.GONE
        this.recyclerView.visibility = View.GONE
        this.progressBar.visibility = View.VISIBLE
    }

    /**
     * The code is not used; every network error shows the same retry screen.
     */
    override fun showNetworkError(code: Int) {
        this.showErrorState()
    }

    override fun pageType(): String = "departamentos"
}
