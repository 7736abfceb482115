/*
 * Provides static one-call animation helpers for views. They cover property fades driven by
 * ValueAnimator, slides loaded from XML animation resources and started after a delay, margin and
 * height animations that rewrite layout params on each frame, and a tinted frame-by-frame spinner.
 * The delayed helpers post a Runnable and return at once, so visibility changes happen later on
 * the UI thread: slide-ups show the view just before starting and slide-downs hide it when they
 * end. Height changes go through ExpandAnimation, which measures the view when constructed and
 * reports each frame's progress to an optional AnimationInterceptor.
 */
package br.com.talbetra.uicomponents.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.R;

/**
 * Set of helpers for common view animations, like alphaIn, circularReveal and more.
 * <p/>
 */

public class AnimationUtils {

	public static void alphaIn(final View view, int duration) {

        // Setting alpha to 0 before starting keeps the view from showing fully opaque until the
        // first animator frame arrives.
        view.setAlpha(0F);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0F, 1F);

        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                float value = (float) valueAnimator.getAnimatedValue();

                view.setAlpha(value);
            }
        });

        valueAnimator.start();
    }

    public static void alphaInAnimation(Context context, final View view, final int delay) {

        // Without a context the resource animations cannot be loaded, so the view is just made
        // visible with no animation.
        if(context != null){

            Animation floatingMenuAlphaIn = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.float_menu_alpha_in);
            Animation floatingMenuSlideIn = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.edit_text_slide_in);

            // The true argument makes both loaded animations share the set's interpolator.
            final android.view.animation.AnimationSet mAnimSet = new android.view.animation.AnimationSet(true);

            mAnimSet.addAnimation(floatingMenuAlphaIn);
            mAnimSet.addAnimation(floatingMenuSlideIn);

            // fillAfter keeps the final transformation applied after the set ends, so the view
            // does not snap back to its starting state.
            mAnimSet.setFillAfter(true);
            mAnimSet.setAnimationListener(new Animation.AnimationListener() {


                @Override
                public void onAnimationEnd(Animation animation) {

                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                    animation.computeDurationHint();
                }
            });

            // Posting to the main looper's handler runs startAnimation on the UI thread delay
            // milliseconds after this call.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {

                    view.startAnimation(mAnimSet);
                }
            }, delay);
        }
        else{

            view.setVisibility(View.VISIBLE);
        }

    }

    public static void alphaOut(final View view, int duration, Animator.AnimatorListener listener) {

        // The animator runs from 0 to 1 and the update listener inverts it, so alpha falls from 1
        // to 0: a value of 0.25 gives alpha 0.75. The optional listener gets the animator's start
        // and end callbacks.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0F, 1F);

        valueAnimator.setDuration(duration);

        if(listener != null){

            valueAnimator.addListener(listener);
        }

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                float value = (float) valueAnimator.getAnimatedValue();

                if (view != null) {

                    view.setAlpha(1F - value);
                }
            }
        });

        valueAnimator.start();
    }

    public static void circularReveal(View divider, final View viewToHide) {

        // The reveal is applied to viewToHide, but its center and final radius come from divider's
        // size. A 300×40 divider gives center (150, 20) in viewToHide's coordinates and a radius
        // growing from 0 to 150 over 300 ms.
        Animator animator = ViewAnimationUtils.createCircularReveal(viewToHide, divider.getWidth()/2, divider.getHeight()/2, 0, divider.getWidth()/2);

        animator.setDuration(300);
        animator.start();
    }

    /**
     * Delegates to the general overload with a fixed 600 ms duration.
     */
    public static void expandCollapse(LinearLayout value, float pixels, boolean expanded, AnimationInterceptor animationInterrupter) {

        expandCollapse(value, pixels, expanded, 600, animationInterrupter);
    }

    public static void fadeIn(final View view, int animationDuration){

        // A view animation only changes how the view is drawn; its alpha property is left as it
        // was.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0F, 1F);

        alphaAnimation.setDuration(animationDuration);

        view.startAnimation(alphaAnimation);
    }

    /**
     * The returned drawable holds twelve tinted frames of 70 ms each, so one pass takes 840 ms.
     * Nothing here starts it, so the caller must attach the drawable and call start.
     */
    public static AnimationDrawable progressButton(Context context, int color) {

        final AnimationDrawable spinnerAnimation = new AnimationDrawable();
        final int loadingSpeed = 70;

        spinnerAnimation.addFrame(setColorToBitmapDrawable(R.drawable.loading_001, context, color), loadingSpeed);
        spinnerAnimation.addFrame(setColorToBitmapDrawable(R.drawable.loading_002, context, color), loadingSpeed);
        spinnerAnimation.addFrame(setColorToBitmapDrawable(R.drawable.loading_003, context, color), loadingSpeed);
        spinnerAnimation.addFrame(setColorToBitmapDrawable(R.drawable.loading_004, context, color), loadingSpeed);
        spinnerAnimation.addFrame(setColorToBitmapDrawable(R.drawable.loading_005, context, color), loadingSpeed);
        spinnerAnimation.addFrame(setColorToBitmapDrawable(R.drawable.loading_006, context, color), loadingSpeed);
        spinnerAnimation.addFrame(setColorToBitmapDrawable(R.drawable.loading_007, context, color), loadingSpeed);
        spinnerAnimation.addFrame(setColorToBitmapDrawable(R.drawable.loading_008, context, color), loadingSpeed);
        spinnerAnimation.addFrame(setColorToBitmapDrawable(R.drawable.loading_009, context, color), loadingSpeed);
        spinnerAnimation.addFrame(setColorToBitmapDrawable(R.drawable.loading_010, context, color), loadingSpeed);
        spinnerAnimation.addFrame(setColorToBitmapDrawable(R.drawable.loading_011, context, color), loadingSpeed);
        spinnerAnimation.addFrame(setColorToBitmapDrawable(R.drawable.loading_012, context, color), loadingSpeed);

        return spinnerAnimation;
    }

    public static ScaleAnimation pulseAnimation() {

        // Scales from 80% to 120% around the view's own center (pivot at 0.5 of its width and
        // height) in 150 ms at constant speed.
        ScaleAnimation pulse = new ScaleAnimation(0.8F, 1.2F, 0.8F, 1.2F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5F);
        pulse.setDuration(150);
        pulse.setInterpolator(new LinearInterpolator());

        return pulse;
    }

    private static Drawable setColorToBitmapDrawable(int drawable, Context context, int color) {

        BitmapDrawable source = (BitmapDrawable) context.getDrawable(drawable);
        // The cropped copy is requested as mutable because a Canvas can only draw into a mutable
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(source.getBitmap(), 0, 0, source.getBitmap().getWidth() - 1, source.getBitmap().getHeight() - 1).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        Canvas mCanvas = new Canvas(bitmap);

        // LightingColorFilter multiplies each RGB channel by the matching channel of color and
        // adds 1. The bitmap is then drawn back onto itself through that filter, tinting the frame
        // toward color.
        paint.setColorFilter(new LightingColorFilter(color, 1));
        mCanvas.drawBitmap(bitmap, 0, 0, paint);

        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static void shiftImageView(ImageView view, Drawable drawable1, Drawable drawable2) {

        // Compares ConstantState references to toggle: when the current drawable shares
        // drawable1's state it becomes drawable2. Any other current drawable, drawable2 included,
        // is replaced by drawable1.
        if(view.getDrawable().getConstantState() == drawable1.getConstantState()){

            view.setImageDrawable(drawable2);
        }
        else{

            view.setImageDrawable(drawable1);
        }
    }

    /**
     * The target is set to GONE only when the slide ends, and the delay is counted from this call
     * on the view's own message queue.
     */
    public static void slideDown(Context context, View target, int delay) {

        final Animation slideDownAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.view_slide_down);

        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationEnd(Animation animation) {

                target.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });

        target.postDelayed(new Runnable() {

            @Override
            public void run() {

                target.startAnimation(slideDownAnimation);
            }
        }, delay);
    }

    /**
     * Behaves like slideDown, but overrides the XML duration with 200 ms and an ease-in-out
     * interpolator.
     */
    public static void slideDownContainer(Context context, final View target, int delay) {

        final Animation slideDownAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.view_slide_down);

        slideDownAnimation.setDuration(200);
        slideDownAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationEnd(Animation animation) {

                target.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });

        target.postDelayed(new Runnable() {

            @Override
            public void run() {

                target.startAnimation(slideDownAnimation);
            }
        }, delay);
    }

    public static void slideUp(final Context context, final View target, int delay) {

        final Animation slideUpAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.view_slide_up);

        target.postDelayed(new Runnable() {

            @Override
            public void run() {

                // Making the view visible inside the Runnable, right before starting, keeps it
                // hidden for the whole delay.
                target.setVisibility(View.VISIBLE);
                target.startAnimation(slideUpAnimation);
            }
        }, delay);
    }

    /**
     * Behaves like slideUp, but with a 200 ms duration and an ease-in-out interpolator.
     */
    public static void slideUpContainer(Context context, final View target, int delay) {

        final Animation slideUpAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.view_slide_up);

        slideUpAnimation.setDuration(200);
        slideUpAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        target.postDelayed(new Runnable() {

            @Override
            public void run() {

                target.setVisibility(View.VISIBLE);
                target.startAnimation(slideUpAnimation);
            }
        }, delay);
    }

    /**
     * The ExpandAnimation constructor measures the view right away, so a collapse starts from the
     * height the view wants at the time of this call.
     */
    public static void expandCollapse(final View targetView, float targetHeight, boolean expanded, int animationDuration, final AnimationInterceptor animationInterceptor) {

        final Animation expandCollapseAnimation = new ExpandAnimation(targetView, targetHeight, expanded, animationInterceptor);

        expandCollapseAnimation.setDuration(animationDuration);
        targetView.startAnimation(expandCollapseAnimation);
    }

    public static void slideUp(final View view) {

        try {

            // A view whose layout params are not RelativeLayout.LayoutParams fails this cast; the
            // catch below prints the stack trace and no animation runs.
            final RelativeLayout.LayoutParams parentLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            final int originalMargin = parentLayoutParams.bottomMargin;

            final Animation slideUpAnimation = new Animation() {

                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {

                    super.applyTransformation(interpolatedTime, t);

                    // Skipping time 0 leaves the margin untouched on the frame where nothing has
                    // moved yet.
                    if (interpolatedTime == 0) {

                        return;
                    }

                    // Shrinks the bottom margin linearly to 0: an original margin of 80 becomes 40
                    // at time 0.5.
                    parentLayoutParams.bottomMargin = (int) (originalMargin - (originalMargin * interpolatedTime));

                    view.setLayoutParams(parentLayoutParams);
                }
            };

            slideUpAnimation.setDuration(1000);
            view.startAnimation(slideUpAnimation);
        }
        catch (Exception exception) {

            exception.printStackTrace();
        }
    }

    /**
     * Works like the other slideDown, except the view ends with the visibility the caller passes
     * instead of always GONE.
     */
    public static void slideDown(Context context, final View target, int delay,  final int visibility) {

        final Animation slideDownAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.view_slide_down);

        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationEnd(Animation animation) {

                target.setVisibility(visibility);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });

        target.postDelayed(new Runnable() {

            @Override
            public void run() {

                target.startAnimation(slideDownAnimation);
            }
        }, delay);
    }

    public static void slideDown(final View view, final int newBottomMargin, final Animation.AnimationListener listener) {

        try {

            final RelativeLayout.LayoutParams parentLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Clearing any running animation first stops an earlier animation from writing the
            // same layout params alongside this one.
            view.clearAnimation();
            view.setAnimation(null);

            final Animation slideDownAnimation = new Animation(){

                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {

                    super.applyTransformation(interpolatedTime, t);

                    if (interpolatedTime == 0) {

                        return;
                    }

                    // The margin grows from 0 to newBottomMargin whatever it was before: a target
                    // of 60 gives 30 at time 0.5.
                    parentLayoutParams.bottomMargin = (int) (newBottomMargin * interpolatedTime);

                    view.setLayoutParams(parentLayoutParams);
                }
            };

            slideDownAnimation.setAnimationListener(listener);
            slideDownAnimation.setDuration(1000);
            view.startAnimation(slideDownAnimation);
        }
        catch (Exception exception) {

            exception.printStackTrace();
        }
    }

    /**
     * Animates the layout height itself rather than a drawing transform, so surrounding views
     * reflow on every frame.
     */
    public static class ExpandAnimation extends Animation {

        private final View mTargetView;
        private final float mTargetHeight;
        private final boolean mExpand;
        private final AnimationInterceptor mInterceptor;
        /**
         * Unconstrained measured height taken in the constructor; only the collapse path reads it.
         */
        private int mActualHeight;

        public ExpandAnimation(final View targetView, float targetHeight, boolean expand, AnimationInterceptor animationInterceptor) {

            mTargetView = targetView;
            mTargetHeight = targetHeight;
            mExpand = expand;
            mInterceptor = animationInterceptor;

            // A measure spec of 0 is UNSPECIFIED with size 0, so the view reports its natural
            // height without any parent limit.
            mTargetView.measure(0, 0);
            mActualHeight = mTargetView.getMeasuredHeight();
        }


        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {

            ViewGroup.LayoutParams animLp = mTargetView.getLayoutParams();

            if (mExpand) {

                // Expanding scales targetHeight by progress, so 200 at 0.25 gives 50. Collapsing
                // subtracts from the measured height, so 120 at 0.25 gives 90 and the view ends at
                // height 0 with its visibility unchanged.
                animLp.height = Math.round(mTargetHeight * interpolatedTime);
            }
            else{ animLp.height = Math.round(mActualHeight - (mActualHeight * interpolatedTime)); }

            // Switching to WRAP_CONTENT on the last frame lets the expanded view follow its
            // content afterward rather than staying fixed at targetHeight.
            if(interpolatedTime == 1 && mExpand)
                animLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            mTargetView.setLayoutParams(animLp);
            if (mInterceptor != null) {

                // The interceptor receives each frame's interpolated time after the new height has
                // been applied.
                mInterceptor.intercept(interpolatedTime);
            }
        }
    }

    /**
     * Callback that ExpandAnimation calls on every frame with the animation's progress from 0 to
     * 1.
     */
    public interface AnimationInterceptor {

        void intercept(float interpolatedTime);
    }

}
