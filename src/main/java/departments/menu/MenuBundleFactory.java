/*
 * Function0 that builds the argument Bundle for a department menu, holding the title, item list
 * and parent department under fixed keys. listenerFlag is put as true only when the owner
 * fragment's listenerKey is non-null and non-empty, and is left out otherwise. The key is read on
 * each invoke, not at construction, so later changes on the fragment are seen.
 */
package departments.menu;

import android.os.Bundle;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import talbetra.com.napps.model.departments.Department;

public final class MenuBundleFactory implements Function0 {
    public final DepartmentMenuFragment owner;
    public final String title;
    public final ArrayList menuItems;
    public final Department parentDepartment;

    public MenuBundleFactory(DepartmentMenuFragment owner, String title, ArrayList menuItems, Department parentDepartment) {
        this.owner = owner;
        this.title = title;
        this.menuItems = menuItems;
        this.parentDepartment = parentDepartment;
    }

    @Override
    public final Object invoke() {
        DepartmentMenuFragment departmentMenuFragment = this.owner;
        Bundle bundle = new Bundle();
        bundle.putString("mTitle", this.title);
        // The list and department are stored as Serializable, so their contents must be
        // serializable when the bundle is saved.
        bundle.putSerializable("mMenuItems", this.menuItems);
        bundle.putSerializable("parentDepartment", this.parentDepartment);
        String listenerKey = departmentMenuFragment.listenerKey;
        if (listenerKey != null && !listenerKey.equals("")) {
            bundle.putBoolean("listenerFlag", true);
        }
        return bundle;
    }
}
