package app.launch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import addtocart.buybutton.closures.DeferredAction;

/**
 * When the launch screen's background animation ends, runs the launch step that follows it
 * (DeferredAction's DeepLinkActivity branch: the welcome screen, the browser for a partner link,
 * or the session start).
 */
public final class BackgroundAnimationListener extends AnimatorListenerAdapter {

    public final DeepLinkActivity activity;

    public BackgroundAnimationListener(DeepLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        new DeferredAction(activity, 4).invoke();
    }
}
