package discount;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a discount list: the discount's name on the left and its amount on the right.
 */
public class StoresSchedulerTransformer extends LinearLayout {

    public final TextView nameText;
    public final TextView discountText;

    public StoresSchedulerTransformer(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        nameText = new TextView(context);
        discountText = new TextView(context);
        discountText.setGravity(Gravity.END);
        addView(nameText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(discountText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static StoresSchedulerTransformer build(Context context) {
        return new StoresSchedulerTransformer(context);
    }

    /** Shows the name and amount, in bold when {@code bold} is set. */
    public void bind(String name, String discount, boolean bold) {
        nameText.setText(name);
        discountText.setText(discount);
        int style = bold ? Typeface.BOLD : Typeface.NORMAL;
        nameText.setTypeface(null, style);
        discountText.setTypeface(null, style);
    }
}
