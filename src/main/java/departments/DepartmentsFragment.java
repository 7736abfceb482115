/*
 * Screen that lists the top-level departments and routes taps on them. onActivityCreated creates a
 * DepartmentsPresenter, shows the spinner and starts the departments request. The presenter then
 * calls hideLoading and either calls showDepartment once per department, which adds a bound row to
 * container, or calls showOps or showEmpty, which show an error view with a retry button. Taps
 * that reach itemClickListener navigate by destination code. The pending request is cancelled in
 * onHide, onDestroyView and onDetach.
 */
package departments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import kotlin.collections.CollectionsKt;
import androidx.fragment.app.FragmentActivity;

import app.deeplink2.NavigationExtensionsKt;
import app.pdp.attributes.HomeArgsBundleFactory;
import app.util.FeatureToggleChecker;

import com.shoestock.R;

import java.util.ArrayList;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.BaseFragment;
import talbetra.com.napps.core.BottomNavigationActivity;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.model.departments.Department;
import talbetra.com.napps.view.EmptyView;

public class DepartmentsFragment extends BaseFragment implements DepartmentsView {

    public DepartmentsPresenter presenter;

    public LinearLayout container;

    public EmptyView emptyView;

    public ProgressBar progress;

    /**
     * Counter stamped as each top-level row's content description, in the order the rows arrive.
     */
    public int position;

    public static final int NO_ID = 0;

    /**
     * Code 2 opens the product list with an ArgsBundleFactory bundle, and code 1 opens home with a
     * HomeArgsBundleFactory bundle; any other code does nothing.
     */
    public DepartmentItemView.ItemClickListener itemClickListener = (destination, productPage, label) -> {
        if (destination == 2) {
            NavigationExtensionsKt.navigate(this, R.id.department_nav_to_lst_product_term_action, (Bundle) new ArgsBundleFactory(productPage, label).invoke(), null);
        } else if (destination == 1) {
            NavigationExtensionsKt.navigate(this, R.id.department_nav_to_home_action, (Bundle) new HomeArgsBundleFactory(productPage, label).invoke(), null);
        }
    };


    @Override
    public String getPageTitle() {
        return getString(R.string.bn_departments);
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, this copes with views that are not set yet.
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        if (progress != null)
            progress.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        emptyView.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError(int error) {
        showOps();
    }

    @Override
    public void showOps() {

        hideLoading();

        // The list stays hidden while the error shows, and showDepartment makes it visible again.
        container.setVisibility(View.GONE);

        emptyView.showOpsError();
        emptyView.setMessage(R.string.network_error);
        emptyView.setAction(R.string.ops_action, NO_ID, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the first steps of onActivityCreated on the existing presenter:
                // the spinner goes on, then the same departments request runs.
                DepartmentsPresenter presenter = DepartmentsFragment.this.presenter;
                ((DepartmentsView) presenter.mView).showLoading();
                presenter.execute(presenter.mApi.getServices().getDepartments());
            }
        });
        emptyView.setVisibility(View.VISIBLE);

        // Records the error screen as an analytics event under the page's screen name.
        BaseAnalytics_.getInstance_(mApp).pushEvent("/departments", "Erro", "Ops!");
    }

    @Override
    public void showEmpty() {
        // An empty result gets the same retry screen as a failed request.
        showOps();
    }

    @Override
    public void onHide() {
        if (presenter != null)
            presenter.cancelRequest();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        presenter = new DepartmentsPresenter(mApi, this);
        ((DepartmentsView) presenter.mView).showLoading();
        presenter.execute(presenter.mApi.getServices().getDepartments());

        FragmentActivity activity = getActivity();
        // The cart badge is refreshed only when the host activity is a BottomNavigationActivity.
        if (activity instanceof BottomNavigationActivity) {
            ((BottomNavigationActivity) activity).updateCartBadge();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null)
            presenter.cancelRequest();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null)
            presenter.cancelRequest();
    }

    @Override
    public void showDepartment(Department department) {

        container.setVisibility(View.VISIBLE);

        DepartmentItemLayout itemLayout = new DepartmentItemLayout(getContext());
        // The row is made with new, so onFinishInflate is called here to inflate it and fill its
        // view fields before bind.
        itemLayout.onFinishInflate();
        itemLayout.setClickItem(itemClickListener);
        // This store-config toggle decides whether the beauty row becomes a banner link, and it is
        // set before bind reads it.
        itemLayout.setBeautyEnable(FeatureToggleChecker.isToggleEnabled(
                CustomApplication.getInstance().getStoreConfig(),
                1));
        itemLayout.bind(department);
        itemLayout.setContentDescription(String.valueOf(position));
        container.addView(itemLayout);

        position++;
    }

    @Override
    public String screenName() {
        return "/departments";
    }

    @Override
    public String pageLocation() {
        return getClass().getSimpleName();
    }

    @Override
    public String screenClass() {
        return getClass().getSimpleName();
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        // Four empty extra analytics dimensions.
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public boolean isRoot() {
        return true;
    }

    @Override
    public String pageType() {
        return "departments";
    }

}
