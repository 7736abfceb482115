/*
 * Text-only menu row: it shows the department name and supplies no image url.
 */
package app.menu;

import android.content.Context;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import talbetra.com.napps.model.departments.Department;

public class DepartmentTextMenuItem extends DepartmentMenuItem {

    public NStyleTextView titleView;

    public DepartmentTextMenuItem(Context context) {
        super(context);
    }

    @Override
    public String getImageUrl() {
        // With no url, loadImage would only show the default icon.
        return null;
    }

    @Override
    public void bind(Department department, int pos) {
        // Sets department first, which the next line reads.
        super.bind(department, pos);
        titleView.setText(this.department.getName());
    }
}
