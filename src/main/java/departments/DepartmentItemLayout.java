/*
 * Concrete department row that inflates view_department_item into itself and wires its child views
 * into the fields it inherits from DepartmentItemView. The constructor registers the row with its
 * own notifier. onFinishInflate then inflates once and fires that notifier, which calls
 * onViewChanged to look the views up. Rows made with new, as in getView and showDepartment, need
 * onFinishInflate called before bind, because bind uses those fields.
 */
package departments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding2.ViewChangedListener;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DepartmentItemLayout extends DepartmentItemView implements HasViews, ViewChangedListener {

    public boolean inflated = false;

    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public DepartmentItemLayout(Context context) {
        super(context);
        // With this notifier swapped in, the static register call attaches to it, and putting the
        // old one back leaves other views' registration as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second call from inflating the layout again and adding duplicate
        // children.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.view_department_item, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        label = (NStyleTextView) hasViews.internalFindViewById(R.id.tv_department_name);
        icon = (NStyleImageView) hasViews.internalFindViewById(R.id.iv_department_icon);
        arrow = (ImageView) hasViews.internalFindViewById(R.id.iv_department_arrow);
        divider = hasViews.internalFindViewById(R.id.department_divider);
        subItemsContainer = (LinearLayout) findViewById(R.id.ll_department_subitems_container);
    }

}
