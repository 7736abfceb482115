package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Floating action button of the NStyle views; StyleManager tints its icon and background from a style.
 */
public class NStyleFloatingActionButton extends FloatingActionButton {

    public NStyleFloatingActionButton(Context context) {
        super(context);
    }

    public NStyleFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NStyleFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
