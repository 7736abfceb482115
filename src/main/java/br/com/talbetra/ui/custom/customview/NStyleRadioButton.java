/*
 * Styles an AppCompat radio button with separate StyleManager styles for the unchecked and checked
 * states, both named in layout attributes. The button is its own checked-change listener: each
 * change applies the matching style, then forwards the event to a listener set with
 * setOnChangeListener. setStyle keeps only the unchecked name in mStyleName. As a result,
 * updateStyle, the callback for the UpdateBroadcastReceiver registered while attached when
 * StyleManager.REGISTER_UPDATE is set, re-applies that unchecked name.
 */
package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver;
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback;
import br.com.talbetra.ui.custom.manager.StyleManager;

public class NStyleRadioButton extends AppCompatRadioButton implements CompoundButton.OnCheckedChangeListener, UpdateReceiverCallback {

    private CompoundButton.OnCheckedChangeListener mListener;

    private String mStyleName;
    private String mStyleNameSelected;

    private UpdateBroadcastReceiver mObservable;

    public NStyleRadioButton(Context context) {
        super(context);
    }

    public NStyleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NStyleRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public String getStyleName() {
        return mStyleName;
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            mStyleName = StyleManager.getsInstance(getContext())
                    .getStyleName(getContext(), attrs, R.styleable.NStyleRadioButton, R.styleable.NStyleRadioButton_nStyleName);
            mStyleNameSelected = StyleManager.getsInstance(getContext())
                    .getStyleName(getContext(), attrs, R.styleable.NStyleRadioButton, R.styleable.NStyleRadioButton_nStyleNameSelected);
            // Applies the unchecked style regardless of the initial checked state.
            setStyle(mStyleName);
        }
        // Installed even without attributes. Replacing it through setOnCheckedChangeListener would
        // stop the style swap, so outside code uses setOnChangeListener.
        setOnCheckedChangeListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(StyleManager.REGISTER_UPDATE)
            mObservable = UpdateBroadcastReceiver.registerObserver(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
        // Example: unchecked is "a" and checked is "b". Checking applies "b" while mStyleName
        // stays "a", so a later updateStyle applies "a" again.
        setStyle(isSelected ? mStyleNameSelected : mStyleName);

        if (mListener != null) {
            // Forwarded after the style change, so the listener runs with the new style already
            // applied.
            mListener.onCheckedChanged(compoundButton, isSelected);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mObservable != null){
            mObservable.unregister(getContext());
            mObservable = null;
        }
    }

    /**
     * Only one forwarded listener is kept. A new call replaces it, and null stops forwarding.
     */
    public void setOnChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    @NonNull
    public void setStyle(String styleName) {
        // Null or empty names are ignored. Any other name is passed to StyleManager.apply and,
        // unless blank or the checked style, kept as the unchecked style.
        if (!TextUtils.isEmpty(styleName)) {
            if (!styleName.trim().isEmpty() && !styleName.equals(mStyleNameSelected))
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
