/*
 * Switch control styled by name through StyleManager, with the name taken from the nStyleName
 * layout attribute when inflated. Attaching may register an UpdateBroadcastReceiver whose update
 * notice reaches updateStyle, and that method reapplies the stored name. Detaching or unregister
 * drops the receiver.
 */
package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver;
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback;
import br.com.talbetra.ui.custom.manager.StyleManager;

public class NStyleSwitch extends SwitchCompat implements UpdateReceiverCallback {

    private String mStyleName;
    private UpdateBroadcastReceiver mObservable;

    public NStyleSwitch(Context context) {
        super(context);
    }

    public NStyleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NStyleSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Both attribute constructors call this. With null attrs nothing is read and mStyleName stays
     * null.
     */
    public void init(AttributeSet attrs) {
        if (attrs != null) {
            mStyleName = StyleManager.getsInstance(getContext()).getStyleName(getContext(), attrs, R.styleable.NStyleSwitch, R.styleable.NStyleSwitch_nStyleName);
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
        // The field is only set when REGISTER_UPDATE held at attach time. Nulling it below stops
        // unregister from releasing the same receiver twice.
        if (mObservable != null) {
            mObservable.unregister(getContext());
            mObservable = null;
        }
    }

    @NonNull
    public void setStyle(String styleName) {
        if (!TextUtils.isEmpty(styleName)) {
            // A name made only of spaces, such as "  ", passes the isEmpty check and is still
            // handed to StyleManager. It is not stored, so updateStyle keeps reapplying the last
            // non-blank name.
            if(!styleName.trim().isEmpty()) {
                mStyleName = styleName;
            }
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
