/*
 * Stand-in for the ImageViewTouch library's it.sephiroth.android.library.imagezoom.ImageViewTouch
 * (no registry here serves it): the fitted image view of ImageViewTouchBase; it adds no gestures.
 */
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouch extends ImageViewTouchBase {

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
