package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating bar of the NStyle views; callers set and read the rating.
 */
public class NStyleRatingBar extends AppCompatRatingBar {

    public NStyleRatingBar(Context context) {
        super(context);
    }

    public NStyleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NStyleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
