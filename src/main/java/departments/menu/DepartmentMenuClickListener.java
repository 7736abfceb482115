/*
 * Menu click listener that only keeps a reference to the DepartmentMenuFragment it was created
 * for.
 */
package departments.menu;

import app.menu.DepartmentMenuItem;

public class DepartmentMenuClickListener implements DepartmentMenuItem.MenuClickListener {
    public final DepartmentMenuFragment owner;

    public DepartmentMenuClickListener(DepartmentMenuFragment departmentMenuFragment) {
        this.owner = departmentMenuFragment;
    }

}
