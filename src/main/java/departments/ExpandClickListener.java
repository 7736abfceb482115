/*
 * Click handler for an expandable department row. It collapses the row's siblings, turns the arrow
 * by 180 degrees, then restyles the label and icon according to item.expanded. When expanded is
 * false, the selected styles are used and, with hasMore, the last child is styled as the see-more
 * link. When it is true, the plain styles come back.
 */
package departments;

import android.view.View;

import com.shoestock.R;

public class ExpandClickListener implements View.OnClickListener {

    public final DepartmentItemView item;
    public final boolean hasMore;

    public ExpandClickListener(DepartmentItemView item, boolean hasMore) {
        this.item = item;
        this.hasMore = hasMore;
    }

    @Override
    public void onClick(View view) {

        item.collapseSiblings();
        // The turn is relative: an arrow at 0 goes to -180, and a second click takes it to -360.
        item.rotateArrow((int) (item.arrow.getRotation() - 180f));

        if (!item.expanded) {
            if (hasMore) {
                DepartmentItemView lastItem = (DepartmentItemView) item.subItemsContainer.getChildAt(item.subItemsContainer.getChildCount() - 1);
                lastItem.label.setStyle(lastItem.getContext().getString(R.string.style_department_selected));
                lastItem.arrow.setVisibility(View.VISIBLE);
                lastItem.rotateArrow(270);
            }
            item.label.setStyle(item.getContext().getString(R.string.style_department_selected));
        } else {
            item.label.setStyle(item.getContext().getString(R.string.style_department_label));
        }

        if (item.icon != null) {
            item.icon.setStyle(!item.expanded ?
                    item.getContext().getString(R.string.style_department_icon_selected) :
                    item.getContext().getString(R.string.style_department_icon_unselected));
        }

    }

}
