/*
 * Applies a StyleManager style to a plain View that serves as a status bar area. The XML
 * constructors only read and store the style name; the style is applied each time the view is
 * attached to a window, before any update registration. setStyle stores and applies only non-empty
 * names. updateStyle re-applies the stored name while the UpdateBroadcastReceiver registered under
 * StyleManager.REGISTER_UPDATE is held.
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

public class NStyleStatusBar extends View implements UpdateReceiverCallback {

    private String mStyleName;

    private UpdateBroadcastReceiver mObservable;

    public NStyleStatusBar(Context context) {
        // Skips init, so attaching applies nothing until setStyle gets a name.
        super(context);
    }

    public NStyleStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NStyleStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public String getStyleName() {
        return mStyleName;
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            String styleName = StyleManager.getsInstance(getContext()).getStyleName(getContext(), attrs, R.styleable.NStyleStatusBar, R.styleable.NStyleStatusBar_nStyleName);
            // Not applied here. The first application happens in onAttachedToWindow.
            mStyleName = styleName;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so a view removed and added again gets its style re-applied. With
        // no name, this does nothing.
        setStyle(mStyleName);
        if(StyleManager.REGISTER_UPDATE)
            mObservable = UpdateBroadcastReceiver.registerObserver(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mObservable != null){
            mObservable.unregister(getContext());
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
        if (mObservable != null){
            mObservable.unregister(getContext());
            mObservable = null;
        }
    }

    @Override
    public void updateStyle() {
        setStyle(mStyleName);
    }
}
