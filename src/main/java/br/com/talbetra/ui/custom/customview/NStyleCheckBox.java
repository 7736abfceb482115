/*
 * Styles an AppCompat check box with one StyleManager style for the unchecked state and another
 * for the checked state, both read from layout attributes. The box registers itself as its own
 * checked-change listener. On each change it swaps the applied style, then forwards the event to
 * any listener set with setOnChangeListener. Update registration follows
 * StyleManager.REGISTER_UPDATE between attach and detach, and updateStyle re-applies the unchecked
 * style name.
 */
package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver;
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback;
import br.com.talbetra.ui.custom.manager.StyleManager;

public class NStyleCheckBox extends AppCompatCheckBox implements UpdateReceiverCallback, CompoundButton.OnCheckedChangeListener {

    private CompoundButton.OnCheckedChangeListener mListener;

    private String mStyleName;
    private String mStyleNameSelected;

    private UpdateBroadcastReceiver mObservable;

    public NStyleCheckBox(Context context) {
        super(context);
    }

    public NStyleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NStyleCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public String getStyleName() {
        return mStyleName;
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            mStyleName = StyleManager.getsInstance(getContext())
                    .getStyleName(getContext(), attrs, R.styleable.NStyleCheckBox, R.styleable.NStyleCheckBox_nStyleName);
            mStyleNameSelected = StyleManager.getsInstance(getContext())
                    .getStyleName(getContext(), attrs, R.styleable.NStyleCheckBox, R.styleable.NStyleCheckBox_nStyleNameSelected);
            // Only the unchecked style is applied here, whatever the initial checked state is.
            setStyle(mStyleName);
        }
        // Runs even without attributes. A caller using setOnCheckedChangeListener would replace
        // this listener and stop the style swap, so outside listeners go through
        // setOnChangeListener.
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
        // If the chosen name is null or empty, setStyle does nothing and the style applied before
        // stays in place.
        setStyle(isSelected ? mStyleNameSelected : mStyleName);

        if (mListener != null) {
            // Forwarded after the style change, so the outside listener runs with the new style
            // already applied.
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

    public void setOnChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    @NonNull
    public void setStyle(String styleName) {
        // The name is not stored here. mStyleName keeps the layout's unchecked name, so
        // updateStyle re-applies it even while the box is checked.
        if (!TextUtils.isEmpty(styleName)) {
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
