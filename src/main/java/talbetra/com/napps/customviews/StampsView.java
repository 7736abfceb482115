/*
 * A LinearLayout that, on every measure pass, measures its children and records the width offered
 * by the parent's spec in measuredWidth before the normal linear measuring.
 */
package talbetra.com.napps.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StampsView extends LinearLayout {

    public int measuredWidth;

    public StampsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // getSize ignores the spec mode, so under UNSPECIFIED this is only a hint and may be 0.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
