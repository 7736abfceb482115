/*
 * Holds the row that bind works on; each DepartmentItemView points one at itself.
 */
package departments;

public class ItemViewRef {

    public ItemView view;

    public ItemViewRef(ItemView view) {
        this.view = view;
    }

}
