/*
 * Material text input layout whose appearance is applied by StyleManager from a style name, which
 * is read from the nStyleName attribute during inflation. Attaching registers an update receiver
 * when REGISTER_UPDATE is set, and its notices call updateStyle to apply the stored name again.
 * Detaching or unregister releases the receiver.
 */
package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.util.AttributeSet;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver;
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback;
import br.com.talbetra.ui.custom.manager.StyleManager;

import com.google.android.material.textfield.TextInputLayout;

public class NStyleTextInputLayout extends TextInputLayout implements UpdateReceiverCallback {

    private String mStyleName;
    private UpdateBroadcastReceiver mObservable;

    /**
     * No attribute set is passed here, so mStyleName starts null.
     */
    public NStyleTextInputLayout(Context context) {
        super(context);
    }

    public NStyleTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NStyleTextInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public String getStyleName() {
        return mStyleName;
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            mStyleName = StyleManager.getsInstance(getContext()).getStyleName(getContext(), attrs, R.styleable.NStyleTextInputLayout, R.styleable.NStyleTextInputLayout_nStyleName);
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
        // mObservable is non-null only after an attach that registered. Resetting it keeps
        // unregister from releasing the receiver a second time.
        if (mObservable != null) {
            mObservable.unregister(getContext());
            mObservable = null;
        }
    }

    public void setStyle(String styleName) {
        // There is no empty check here. Any value, null or empty included, is stored and passed to
        // StyleManager, and updateStyle passes the same value again.
        mStyleName = styleName;
        StyleManager.getsInstance(getContext()).apply(this, styleName);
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
