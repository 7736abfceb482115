package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row holding child items, shown one view per item (from getView) in subItemsContainer while the
 * row is expanded. The subclass fills subItemsContainer once its views are in place.
 */
public abstract class ItemsLayout<T> extends RelativeLayout {

    public List<T> items = new ArrayList<>();

    /**
     * The state before the current click: collapseSiblings shows or hides the children at once but
     * flips this flag only after the click has been handled.
     */
    public boolean expanded;

    public LinearLayout subItemsContainer;

    public ItemsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract View getView(int index);

    /**
     * Replaces the items and rebuilds their views; they stay hidden until the row is expanded.
     */
    public void setChildren(List<T> children) {
        items = children;
        subItemsContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            subItemsContainer.addView(getView(i));
        }
        subItemsContainer.setVisibility(expanded ? VISIBLE : GONE);
    }

    /**
     * Collapses every expanded sibling row in the same parent, then opens or closes this one.
     */
    public void collapseSiblings() {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child != this && child instanceof ItemsLayout && ((ItemsLayout<?>) child).expanded) {
                    ((ItemsLayout<?>) child).setExpanded(false);
                }
            }
        }
        setExpanded(!expanded);
    }

    private void setExpanded(final boolean expand) {
        if (subItemsContainer != null) {
            subItemsContainer.setVisibility(expand ? VISIBLE : GONE);
        }
        post(new Runnable() {
            @Override
            public void run() {
                expanded = expand;
            }
        });
    }
}
