/*
 * A ViewPager that lets a zoomed ImageViewTouch page pan before a swipe changes the page. It also
 * declines to intercept touches while fake-dragging or when interception throws.
 */
package talbetra.com.napps.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import views.CustomPageChangeListener;

// The override of "canScroll" only changes the behaviour for ImageViewTouch children
public class CustomViewPager extends ViewPager {

    public int currentPosition;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new CustomPageChangeListener(this));
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ImageViewTouch) {
            ImageViewTouch imageViewTouch = (ImageViewTouch) v;
            // At minimum scale the image is not zoomed, so the default horizontal-scroll check
            // decides.
            if (imageViewTouch.getScale() == imageViewTouch.getMinScale()) {
                return super.canScroll(v, checkV, dx, x, y);
            } else {
                RectF matrixRectF = ((ImageViewTouch) v).getBitmapRect();
                Rect hitRect = new Rect();
                v.getGlobalVisibleRect(hitRect);
                if (matrixRectF == null) {
                    return false;
                }

                // && binds tighter than ?:, so the first branch runs only when dx is negative and
                // the bitmap's right edge reaches the visible right edge. The child counts as
                // scrollable while the overhang exceeds 1 px: a right edge of 1085 against 1080
                // gives true, while 1081 gives false and the pager takes the swipe. Otherwise the
                // left edge is compared with imageViewTouch.y.x under the same 1 px tolerance.
                boolean shouldScroll = matrixRectF.right >= hitRect.right && dx < 0 ? Math.abs(matrixRectF.right - hitRect.right) > 1 : (Math.abs(matrixRectF.left - imageViewTouch.y.x) > 1);

                return shouldScroll;
            }
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }

    /**
     * Nothing in this class assigns currentPosition, so this returns whatever other code has
     * stored in the public field.
     */
    @SuppressWarnings("unused")
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Swallows exceptions thrown by ViewPager while intercepting touch events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (isFakeDragging()) return false;
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }
}
