package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Icon of the NStyle views; StyleManager applies its padding, tint and background from a style.
 */
public class NStyleIconView extends AppCompatImageView {

    public NStyleIconView(Context context) {
        super(context);
    }

    public NStyleIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NStyleIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
