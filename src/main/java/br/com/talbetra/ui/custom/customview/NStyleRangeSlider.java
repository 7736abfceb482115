package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.slider.RangeSlider;

/**
 * Range slider of the NStyle views; StyleManager tints its thumb and track from a style.
 */
public class NStyleRangeSlider extends RangeSlider {

    public NStyleRangeSlider(Context context) {
        super(context);
    }

    public NStyleRangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NStyleRangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
