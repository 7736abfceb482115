/*
 * Chainable wrapper over a view's platform animator that holds the view only weakly, so the
 * wrapper does not keep the view alive. Each call reads the reference first and does nothing if
 * the view is gone, and the setters return this either way so chains keep working. Each call goes
 * through view.animate(), which returns the view's single animator, so settings from separate
 * calls add up on it.
 */
package viewanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import java.lang.ref.WeakReference;

/**
 * A weak reference wrapper around a {@link android.view.ViewPropertyAnimator}.
 */
public final class ViewPropertyAnimator {
    public final WeakReference<View> viewRef;

    public ViewPropertyAnimator(View view) {
        viewRef = new WeakReference<>(view);
    }

    @NonNull
    public ViewPropertyAnimator alpha(float alpha) {
        final View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
        return (this);
    }

    public void cancel() {
        final View view = viewRef.get();
        if (view != null) {
            // Cancelling stops any running animation on the view.
            view.animate().cancel();
        }
    }

    @NonNull
    public ViewPropertyAnimator setDuration(long duration) {
        final View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
        return (this);
    }

    @NonNull
    public ViewPropertyAnimator setListener(ViewPropertyAnimatorListener listener) {
        final View view = viewRef.get();
        if (view != null) {
            applyListener(view, listener);
        }
        return (this);
    }

    /**
     * Adapts platform Animator callbacks to the compat listener, passing the view instead of the
     * Animator. Repeat callbacks are not forwarded, and a null listener clears any listener set
     * earlier.
     */
    public final void applyListener(final View view, final ViewPropertyAnimatorListener listener) {
        if (listener != null) {
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel(view);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart(view);
                }
            });
        } else {
            view.animate().setListener(null);
        }
    }

    @NonNull
    public ViewPropertyAnimator setUpdateListener(ViewPropertyAnimatorUpdateListener listener) {
        final android.view.View view = viewRef.get();
        if (view != null) {
            // A null listener passes null to the platform animator, which removes any update
            // listener; otherwise the listener is wrapped together with the view.
            final UpdateListenerWrapper wrapper = listener != null ? new UpdateListenerWrapper(listener, view) : null;
            view.animate().setUpdateListener(wrapper);
        }
        return (this);
    }

    @NonNull
    public ViewPropertyAnimator translationY(float translationY) {
        final View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
        return (this);
    }
}
