package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab layout of the NStyle views; StyleManager sets its background, text and indicator colours from a style.
 */
public class NStyleTabLayout extends TabLayout {

    public NStyleTabLayout(Context context) {
        super(context);
    }

    public NStyleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NStyleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
