/*
 * Gives an AppCompat button a named StyleManager style. When the button is built from XML, the
 * name is read from layout attributes and applied through setStyle, which stores and applies only
 * non-empty names. If StyleManager.REGISTER_UPDATE is set, attaching registers an
 * UpdateBroadcastReceiver with this button as the callback. Detaching or unregister releases it
 * and clears the field, and updateStyle re-applies the last stored name.
 */
package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver;
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback;
import br.com.talbetra.ui.custom.manager.StyleManager;

public class NStyleButton extends AppCompatButton implements UpdateReceiverCallback {

    private String mStyleName;

    private UpdateBroadcastReceiver mObservable;

    public NStyleButton(Context context) {
        // Skips init, so the button has no style name until setStyle is called.
        super(context);
    }

    public NStyleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NStyleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public String getStyleName() {
        return mStyleName;
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            String styleName = StyleManager.getsInstance(getContext())
                    .getStyleName(getContext(), attrs, R.styleable.NStyleButton, R.styleable.NStyleButton_nStyleName);
            // Assigned before setStyle so that an empty name from the layout is still kept, since
            // setStyle ignores empty names.
            mStyleName = styleName;
            setStyle(styleName);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is read on each attach. If it is off, mObservable stays null and detaching has
        // nothing to release.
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
        // Clearing the field makes a second call, or a later detach, a no-op instead of a second
        // unregister.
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
