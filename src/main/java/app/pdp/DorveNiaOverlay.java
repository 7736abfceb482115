/*
 * Full-screen layer attached to the activity's content view that hosts the mini product view.
 * dismiss() fades the layer and its container over 200 ms and clears the long-press action
 * provider. When the container's fade ends, it hides the layer and removes it from the activity
 * content. A touch above the content's top edge starts a dismissal, and the dismissing flag stops
 * later touches from starting another. DorveNiaOverlayInflated fills in container and content, so
 * both must be set before dismiss() or a touch runs.
 */
package app.pdp;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import br.com.talbetra.analytics.microconversion.ScreenMap;
import br.com.talbetra.nslongpress.view.LongPressWrapper;
import br.com.talbetra.uicomponents.animation.AnimationUtils;

import app.util.RemoteStateHolder;

import java.util.Objects;

public class DorveNiaOverlay extends RelativeLayout {

    public final String tag;
    public RelativeLayout container;
    public DorveNiaView content;
    public ViewGroup activityContent;
    public int[] location = new int[2];
    public boolean dismissing;
    public ScreenMap screen;

    public DorveNiaOverlay(Context context, String tag) {
        super(context);
        this.tag = tag;
        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException here.
        activityContent = ((Activity) getContext()).findViewById(android.R.id.content);
    }

    public void dismiss() {
        dismissing = true;
        AnimationUtils.alphaOut(this, 200, null);
        // Throws NullPointerException if no RemoteStateHolder instance exists, which aborts the
        // dismissal before the container fade starts.
        Objects.requireNonNull(RemoteStateHolder.getInstance());
        LongPressWrapper.setActionProvider(null);
        AnimationUtils.alphaOut(container, 200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Removal happens only when the container fade ends; dismissing is not reset in
                // this class, so an instance is dismissed once.
                DorveNiaOverlay.this.setVisibility(GONE);
                container.setVisibility(GONE);
                activityContent.removeView(DorveNiaOverlay.this);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch above the content area closes the overlay
        content.getLocationInWindow(location);
        // Example: if the content's top sits at y=600 in the window, a touch at y=300 dismisses,
        // while a touch at y=700 does nothing.
        if (event.getY() < location[1] && !dismissing) {
            dismiss();
        }

        // Returning true for every touch keeps events from reaching views beneath the overlay.
        return true;
    }
}
