/*
 * Runs the banner's view animations and delayed callbacks. slideUp posts the exit animation to the
 * view after a delay and returns the posted runnable so callers can cancel it with
 * removeCallbacks; when the animation ends the view is set GONE and the listener runs. slideDown
 * starts the entry animation at once and makes the view VISIBLE when it ends. delay waits a given
 * time, then runs its listener on the Activity's UI thread.
 */
package br.com.talbetra.ui.notification.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import br.com.talbetra.ui.R;

public class AnimationUtil {

    /**
     * The int argument is the delay in milliseconds before the animation starts, not its length.
     * The animation itself comes from the resource.
     */
    public static Runnable slideUp(final Context context, final View v, int duration,
                                   final OnAnimationEnd listener) {
        final Animation animSlideUp = AnimationUtils.loadAnimation(context,
                R.anim.nsnotification_slide_up);
        animSlideUp.setInterpolator(new AccelerateInterpolator());
        animSlideUp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden before the listener runs, so the view stays hidden even if the listener
                // never removes it.
                v.setVisibility(View.GONE);
                if(listener != null) {
                    listener.animationEnd();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Runnable animationRunnable = new Runnable() {
            @Override
            public void run() {
                v.startAnimation(animSlideUp);
            }
        };

        // Posted to the view's own queue, so view.removeCallbacks with the returned runnable
        // cancels it.
        v.postDelayed(animationRunnable, duration);

        return animationRunnable;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one; here callers call it from animation callbacks.
     */
    public static void delay(int millis, final Activity activity, final OnDelayReached listener)
    {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onReached();
                        }
                    }
                });
            }
        };
        new Handler().postDelayed(runnable, millis);
    }

    public static void slideDown(Context context, final View v) {
        Animation animSlideDown = AnimationUtils.loadAnimation(context,
                R.anim.nsnotification_slide_down);
        animSlideDown.setInterpolator(new DecelerateInterpolator());
        animSlideDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(animSlideDown);
    }

    public interface OnAnimationEnd {
        void animationEnd();
    }

    public interface OnDelayReached {
        void onReached();
    }
}
