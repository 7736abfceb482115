/*
 * A styled linear layout that only forwards its context and XML attributes to NStyleLinearLayout.
 */
package app.menu2;

import android.content.Context;
import android.util.AttributeSet;

import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;

import java.util.HashMap;

public class StyledLinearLayout extends NStyleLinearLayout {

    public StyledLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new HashMap<>();
    }
}
