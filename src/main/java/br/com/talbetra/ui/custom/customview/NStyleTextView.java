/*
 * Text view styled by name through StyleManager, taking the name from its nStyleName layout
 * attribute when inflated. While attached it may keep an UpdateBroadcastReceiver that forwards
 * update notices to updateStyle, which reapplies the stored name. Detachment or an explicit
 * unregister releases the receiver and clears the field.
 */
package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver;
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback;
import br.com.talbetra.ui.custom.manager.StyleManager;

public class NStyleTextView extends AppCompatTextView implements UpdateReceiverCallback {

    private String mStyleName;
    private UpdateBroadcastReceiver mObservable;

    /**
     * A view created in code has no attribute set, so it stays unstyled until setStyle receives a
     * non-empty name.
     */
    public NStyleTextView(Context context) {
        super(context);
    }

    public NStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NStyleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public String getStyleName() {
        return mStyleName;
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            mStyleName = StyleManager.getsInstance(getContext()).getStyleName(getContext(), attrs, R.styleable.NStyleTextView, R.styleable.NStyleTextView_nStyleName);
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
        // Null or empty names are ignored, which leaves both the stored name and the current
        // styling as they were.
        if (!TextUtils.isEmpty(styleName)) {
            mStyleName = styleName;
            StyleManager.getsInstance(getContext()).apply(this, styleName);
        }
    }

    @Override
    public void unregister() {
        // This is the same release as on detach. The null check makes a call with no receiver, or
        // a repeated call, do nothing.
        if(mObservable != null) {
            mObservable.unregister(getContext());
            mObservable = null;
        }
    }

    @Override
    public void updateStyle() {
        setStyle(mStyleName);
    }
}
