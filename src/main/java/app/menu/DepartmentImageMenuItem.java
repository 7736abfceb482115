/*
 * Menu row that shows a department name and a remote image, with an icon as fallback.
 */
package app.menu;

import android.content.Context;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import talbetra.com.napps.model.departments.Department;

public class DepartmentImageMenuItem extends DepartmentMenuItem {

    public NStyleImageView imageView;

    public NStyleImageView iconView;

    public NStyleTextView titleView;

    public DepartmentImageMenuItem(Context context) {
        super(context);
    }

    @Override
    public String getImageUrl() {
        return this.department.getImage();
    }

    @Override
    public void bind(Department department, int pos) {
        // Must come first because it sets department, which both the title and getImageUrl read.
        super.bind(department, pos);
        this.titleView.setText(department.getName());
        // The fixed resource id is the default icon, shown until a remote image loads.
        this.loadImage(iconView, imageView, 2131231159);
    }
}
