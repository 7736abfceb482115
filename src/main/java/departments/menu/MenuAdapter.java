/*
 * RecyclerView adapter over Department items that builds one of three menu row views per view type
 * and binds each row to its Department and position. Item views are created in code with activity
 * as their context and get menuClickListener only at creation, so both must be set before rows are
 * created.
 */
package departments.menu;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.DepartmentHeaderView;
import app.menu.DepartmentMenuItem;
import app.menu.DepartmentRootView;
import app.menu.DepartmentSubRootView;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BaseRecyclerAdapter;
import talbetra.com.napps.core.ViewWrapper;
import talbetra.com.napps.model.departments.Department;

public class MenuAdapter extends BaseRecyclerAdapter {

    public BaseActivity activity;

    public DepartmentMenuItem.MenuClickListener menuClickListener;

    /**
     * When 0, every row uses view type 0; otherwise each Department's getType selects the row
     * view.
     */
    public int menuType;

    @Override
    public int getItemViewType(int position) {
        // The item is fetched before the menuType check, so position must be valid in both cases.
        Department mItem = (Department) mItems.get(position);
        if (menuType == 0) {
            return 0;
        }
        return mItem.getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((DepartmentMenuItem) ((ViewWrapper) viewHolder).getView()).bind((Department) mItems.get(position), position);
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int viewType) {

        DepartmentMenuItem view = null;

        // Type 0 builds a root row, 1 a sub-root row and 2 a header. Any other type yields null.
        switch (viewType) {
            case 0:
                DepartmentRootView rootView = new DepartmentRootView(activity);
                view = rootView;
                // Views built with new are not inflated from XML, so onFinishInflate is called by
                // hand to run its setup.
                rootView.onFinishInflate();
                break;
            case 1:
                DepartmentSubRootView subRootView = new DepartmentSubRootView(activity);
                view = subRootView;
                subRootView.onFinishInflate();
                break;
            case 2:
                DepartmentHeaderView headerView = new DepartmentHeaderView(activity);
                view = headerView;
                headerView.onFinishInflate();
                break;
            default:
                break;
        }

        if (view != null) {
            view.setOnMenuClickListener(menuClickListener);
        }

        return view;
    }

    /**
     * Does the same as the other overload: the row view is cast to DepartmentMenuItem and bound to
     * the item at this position.
     */
    @Override
    public void onBindViewHolder(ViewWrapper holder, int position) {
        //noinspection unchecked
        ((DepartmentMenuItem) holder.getView()).bind((Department) mItems.get(position), position);
    }

}
