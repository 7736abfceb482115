/*
 * A plain RelativeLayout for personalization rows that adds nothing beyond inflating from XML
 * attributes.
 */
package app.personalization;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PersonalizationRowLayout extends RelativeLayout {
    public PersonalizationRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
