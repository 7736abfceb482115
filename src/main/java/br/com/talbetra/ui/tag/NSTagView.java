/*
 * Base tag view: a LinearLayout whose three constructors all funnel into the three-argument one,
 * which calls the overridable init so subclasses can inflate their content during construction.
 */
package br.com.talbetra.ui.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NSTagView extends LinearLayout {

    public NSTagView(Context context) {
        this(context, null);
    }

    public NSTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NSTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {

    }


}
