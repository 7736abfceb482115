/*
 * Swipe-to-refresh container whose look comes from a named style that StyleManager applies, with
 * the name read from the nStyleName layout attribute at inflation. While the container is attached
 * to a window it can hold an UpdateBroadcastReceiver, and an update notice then calls updateStyle
 * to apply the stored name again. Detaching, or calling unregister, releases that receiver.
 */
package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver;
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback;
import br.com.talbetra.ui.custom.manager.StyleManager;

public class NStyleSwipeRefreshLayout extends SwipeRefreshLayout implements UpdateReceiverCallback {

    private String mStyleName;
    private UpdateBroadcastReceiver mObservable;

    /**
     * A container built in code has no attribute set, so no style name is read or applied until
     * setStyle gets a non-empty name.
     */
    public NStyleSwipeRefreshLayout(Context context) {
        super(context);
    }

    public NStyleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            mStyleName = StyleManager.getsInstance(getContext()).getStyleName(getContext(), attrs, R.styleable.NStyleSwipeRefreshLayout, R.styleable.NStyleSwipeRefreshLayout_nStyleName);
            setStyle(mStyleName);

        }
    }

    public String getStyleName() {
        return mStyleName;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens only when StyleManager.REGISTER_UPDATE is set. Otherwise
        // mObservable stays null and detaching skips the release step.
        if (StyleManager.REGISTER_UPDATE)
            mObservable = UpdateBroadcastReceiver.registerObserver(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mObservable != null) {
            mObservable.unregister(getContext());
            // Clearing the field means a later unregister call or a second detach skips a receiver
            // that is already released.
            mObservable = null;
        }
    }

    @NonNull
    public void setStyle(String styleName) {
        if (!TextUtils.isEmpty(styleName)) {
            mStyleName = styleName;
            StyleManager.getsInstance(getContext()).apply(this, styleName);
        }
    }

    @Override
    public void unregister() {
        if (mObservable != null) {
            mObservable.unregister(getContext());
            mObservable = null;
        }
    }

    @Override
    public void updateStyle() {
        setStyle(mStyleName);
    }
}
