/*
 * Department row that can also list child departments through ItemsLayout. bind gives it one of
 * three forms. When the beauty feature is on, the beauty department becomes a link to the beauty
 * banners. A department with children becomes an expandable row, and ExpandClickListener handles
 * its clicks. A department with only a URL becomes a product-list link. getView builds each child
 * as a nested DepartmentItemLayout, whose onItemClick forwards to this row's clickListener.
 */
package departments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import widgets.ItemsLayout;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.shoestock.R;

import java.util.ArrayList;

import talbetra.com.napps.model.departments.Department;

public class DepartmentItemView extends ItemsLayout<Department> implements ItemView {

    public NStyleTextView label;
    public NStyleImageView icon;
    public ImageView arrow;

    public View divider;

    /**
     * Null until setClickItem is called, and while it is null the clicks that children forward are
     * dropped.
     */
    public ItemClickListener clickListener;

    public Department department;

    /**
     * getView copies it to every child row and bind's beauty check reads it, so it must be set
     * before bind.
     */
    public boolean beautyEnabled;

    public ItemViewRef viewRef = new ItemViewRef(this);

    /**
     * Counts getView calls. Its value becomes each child's content description, so children are
     * tagged 0, 1, 2 in build order.
     */
    public int position;

    public DepartmentItemView(Context context) {
        super(context, null);
    }

    private void setStyle(String style) {
        label.setStyle(style);
    }

    public void rotateArrow(int rotation) {
        this.arrow.setRotation(rotation);
    }

    /**
     * Makes the row a navigation link: the arrow is shown and turned to 270 degrees, the divider
     * is shown, and clicks go through ProductClickListener with menu and _label. bind passes 1
     * with the beauty banner type and 2 with a product URL, the same codes DepartmentsFragment
     * routes on.
     */
    public void showSubItems(int menu, String _label) {
        this.arrow.setVisibility(View.VISIBLE);
        this.divider.setVisibility(View.VISIBLE);
        rotateArrow(270);
        setOnClickListener(new ProductClickListener(this, menu, _label));
    }

    @Override
    public View getView(int index) {
        Department department = items.get(index);

        DepartmentItemLayout depView = new DepartmentItemLayout(getContext());
        // A row made with new gets no inflation callback, so this call inflates it; without it the
        // view fields stay null and bind fails.
        depView.onFinishInflate();
        // Child clicks go to this row's listener as it is at click time.
        depView.setClickItem((menu, header, title) -> {
            ItemClickListener listener = this.clickListener;
            if (listener != null) {
                listener.onItemClick(menu, header, title);
            }
        });
        // Has to come before bind so the child's beauty check sees the parent's setting.
        depView.setBeautyEnable(beautyEnabled);
        ((DepartmentItemView) depView).setStyle(getContext().getString(R.string.style_department_sub_item));
        depView.bind(department);

        // Done after bind, because bind shows the divider for rows that have children or a URL.
        depView.divider.setVisibility(View.GONE);

        depView.setContentDescription(String.valueOf(position));
        position++;
        return depView;
    }

    public void bind(Department department) {

        this.department = department;
        label.setText(department.getName());

        ItemViewRef viewRef = this.viewRef;
        boolean beautyEnabled = this.beautyEnabled;
        String beautyName = viewRef.view.getContext().getString(R.string.department_beauty);

        // The beauty department opens the beauty banners when enabled
        if (!TextUtils.isNullOrEmpty(beautyName) && beautyName.equalsIgnoreCase(department.getName()) && beautyEnabled) {
            ItemView view = viewRef.view;
            String bannerType = view.getContext().getString(R.string.banners_type_beauty_app);
            ((DepartmentItemView) view).showSubItems(1, bannerType);
            viewRef.view.setId(R.id.id_department);
        } else if (department.getChildren() != null && !department.getChildren().isEmpty()) {
            // This is the department's own list, so the see-more entry is still in it after bind
            // returns.
            ArrayList<Department> children = department.getChildren();
            int size = children.size();
            // Appends a "see more" entry pointing at the see-all URL
            if (!TextUtils.isNullOrEmpty(department.getSeeAll())) {
                Department seeMore = new Department();
                seeMore.setName(viewRef.view.getContext().getString(R.string.department_see_more));
                seeMore.setUrl(department.getSeeAll());
                children.add(seeMore);
            }
            // True only when the see-more entry was added. For example, 3 children plus a seeAll
            // URL give size 3 and then 4, so ExpandClickListener restyles the last child.
            boolean hasMore = children.size() > size;
            DepartmentItemView item = (DepartmentItemView) viewRef.view;
            item.setChildren(children);
            item.arrow.setVisibility(View.VISIBLE);
            item.divider.setVisibility(View.VISIBLE);
            item.label.setStyle(item.getContext().getString(R.string.style_department_label));
            item.setOnClickListener(new ExpandClickListener(item, hasMore));
            viewRef.view.setId(R.id.id_department);
        } else if (!TextUtils.isNullOrEmpty(department.getUrl())) {
            ((DepartmentItemView) viewRef.view).showSubItems(2, department.getUrl());
            viewRef.view.setId(R.id.id_sub_department);
        }

        // The presenter marks every top-level department as root, so only those rows show an icon,
        // chosen by the department name.
        if (department.isRoot()) {
            DepartmentItemView item = (DepartmentItemView) viewRef.view;
            if (item.icon == null) {
                item.icon = (NStyleImageView) item.findViewById(R.id.iv_department_icon);
            }
            item.icon.setVisibility(View.VISIBLE);
            item.icon.setImage(item.department.getName());
        }

    }

    public void setBeautyEnable(boolean beautyEnabled) {
        this.beautyEnabled = beautyEnabled;
    }

    public void setClickItem(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int menu, String label, String department);
    }
}
