/*
 * Plain view whose appearance comes from a named style applied by StyleManager, with the name read
 * from its nStyleName layout attribute when inflated. If REGISTER_UPDATE is set, attaching
 * registers an UpdateBroadcastReceiver whose notices call updateStyle to apply the stored name
 * again. Detaching or unregister releases the receiver.
 */
package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver;
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback;
import br.com.talbetra.ui.custom.manager.StyleManager;

public class NStyleView extends View implements UpdateReceiverCallback {

    private String mStyleName;
    private UpdateBroadcastReceiver mObservable;

    public NStyleView(Context context) {
        super(context);
    }

    public NStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NStyleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }


    public String getStyleName() {
        return mStyleName;
    }

    /**
     * This runs after the View constructor, so getContext is available. With null attrs no name is
     * read.
     */
    public void init(AttributeSet attrs) {
        if (attrs != null) {
            mStyleName = StyleManager.getsInstance(getContext()).getStyleName(getContext(), attrs, R.styleable.NStyleView, R.styleable.NStyleView_nStyleName);
            setStyle(mStyleName);

        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (StyleManager.REGISTER_UPDATE)
            mObservable = UpdateBroadcastReceiver.registerObserver(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mObservable != null) {
            mObservable.unregister(getContext());
            mObservable = null;
        }
    }

    @NonNull
    public void setStyle(String styleName) {
        // An empty or null name keeps the previous name and styling. A non-empty name is stored
        // first so later updates reuse it.
        if (!TextUtils.isEmpty(styleName)) {
            mStyleName = styleName;
            StyleManager.getsInstance(getContext()).apply(this, styleName);
        }
    }

    @Override
    public void unregister() {
        if (mObservable != null) {
            // Nulling the field after release makes further unregister or detach calls do nothing.
            mObservable.unregister(getContext());
            mObservable = null;
        }
    }

    @Override
    public void updateStyle() {
        setStyle(mStyleName);
    }
}
