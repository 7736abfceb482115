/*
 * Handles taps on a department menu row. It uses the row's department url, type and children to
 * choose between the coupon screen, a landing page, a submenu or a product listing, and reaches
 * each one through the owner of the row's DepartmentMenuClickListener.
 */
package app.menu;

import android.view.View;

import app.deeplink2.NavigationExtensionsKt;
import app.util.CustomerPreferences;

import departments.menu.DepartmentMenuClickListener;

public class DepartmentClickListener implements View.OnClickListener {

    public final DepartmentMenuItem departmentMenuItem;

    public DepartmentClickListener(DepartmentMenuItem departmentImageMenuItem) {
        this.departmentMenuItem = departmentImageMenuItem;
    }

    @Override
    public void onClick(View v) {
        // A row with no listener ignores taps. The listener must be a DepartmentMenuClickListener,
        // or the casts below throw ClassCastException.
        if (departmentMenuItem.menuClickListener != null) {
            String url = departmentMenuItem.department.getUrl();
            // The order of the checks picks the target: a coupon match wins over landing, landing
            // also needs the subHome toggle on, and only type 0 with a non-empty child list opens
            // a submenu; anything else opens the product term.
            if (url.contains("cupom") || url.contains("cp")) {
                NavigationExtensionsKt.navigateToCoupon(((DepartmentMenuClickListener) departmentMenuItem.menuClickListener).owner.requireView());
            } else if (url.contains("landing") && this.departmentMenuItem.toggleRepository.getValue().subHome()) {
                ((DepartmentMenuClickListener) departmentMenuItem.menuClickListener).owner.openLandingPage(url, this.departmentMenuItem.department.getName());
            } else if (this.departmentMenuItem.department.getType() == 0 && !CustomerPreferences.isListEmpty(this.departmentMenuItem.department.getChildren())) {
                ((DepartmentMenuClickListener) departmentMenuItem.menuClickListener).owner.openSubMenu(this.departmentMenuItem.department.getName(), this.departmentMenuItem.department.getChildren(), this.departmentMenuItem.department);
            } else {
                ((DepartmentMenuClickListener) departmentMenuItem.menuClickListener).owner.openProductTerm(departmentMenuItem.department);
            }
        }
    }
}
