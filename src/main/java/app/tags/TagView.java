/*
 * Shows a Tag's label in nameView and rewrites range values for sale-price and discount tags into
 * readable ranges. bind forwards each list item to showTag, which also remembers the tag for
 * getCurrentTag. nameView must already be set before showTag runs.
 */
package app.tags;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.PriceFormatKt;

import java.util.Objects;

import talbetra.com.napps.core.ViewWrapper;
import talbetra.com.napps.model.Tag;

public class TagView extends LinearLayout implements ViewWrapper.Binder {
    public TextView nameView;
    public Tag tag;

    public TagView(Context context) {
        super(context);
    }

    public void showTag(Tag tag) {
        this.tag = tag;
        TextView nameView = this.nameView;
        String name = tag.getName();
        String aggregateCode = tag.getAggregateCode();
        // A tag with a null aggregate code throws NullPointerException here, before any text
        // changes.
        Objects.requireNonNull(aggregateCode);
        if (!aggregateCode.equals("salePrice")) {
            if (aggregateCode.equals("discountPercent")) {
                // A value such as "10-30" is shown as "10% - 30%"; a value without a dash keeps
                // the tag's plain name.
                String[] range = tag.getValue().split("-");
                if (range.length > 1) {
                    range[0] = range[0] + "%";
                    range[1] = range[1] + "%";
                    name = String.format("%s - %s", range[0], range[1]);
                }
            }
        } else {
            String[] range = tag.getValue().split("-");
            if (range.length > 1) {
                try {
                    // Both bounds must parse as int. A value like "50-100" gets two formatted
                    // prices, while "9.5-20" fails parsing and falls to the catch, which shows the
                    // raw bounds.
                    String[] prices = {PriceFormatKt.formatPrice(Integer.parseInt(range[0])), PriceFormatKt.formatPrice(Integer.parseInt(range[1]))};
                    name = String.format("%s - %s", prices[0], prices[1]);
                } catch (Exception e) {
                    // Values that are not whole numbers are shown unformatted
                    name = String.format("%s - %s", range[0], range[1]);
                }
            }
        }

        nameView.setText(name);
    }

    @Override
    public void bind(Object o, int position) {
        this.showTag((Tag)o);
    }

    public Tag getCurrentTag() {
        return this.tag;
    }
}
