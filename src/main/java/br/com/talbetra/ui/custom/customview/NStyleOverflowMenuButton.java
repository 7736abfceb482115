/*
 * An AppCompatButton subclass that adds no behaviour of its own; each of its three constructors
 * passes its arguments straight to the matching super constructor, so it can be built from code or
 * inflated from XML.
 */
package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that opens a list item's overflow menu ("more options").
 */
public class NStyleOverflowMenuButton extends AppCompatButton {

    public NStyleOverflowMenuButton(Context context) {
        super(context);
    }

    public NStyleOverflowMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The defStyleAttr form lets a theme attribute supply the default style.
     */
    public NStyleOverflowMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
