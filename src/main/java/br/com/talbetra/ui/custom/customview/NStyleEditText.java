/*
 * Applies a StyleManager style, named in layout attributes, to a Material text input field. On
 * Android O and later it also excludes the field and its descendants from autofill. setStyle
 * stores and applies whatever name it receives, including null or empty ones, and updateStyle
 * re-applies the stored name. While attached, and with StyleManager.REGISTER_UPDATE set, the field
 * keeps an UpdateBroadcastReceiver registered with itself as the callback; detaching or unregister
 * releases it.
 */
package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver;
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback;
import br.com.talbetra.ui.custom.manager.StyleManager;

import com.google.android.material.textfield.TextInputEditText;

public class NStyleEditText extends TextInputEditText implements UpdateReceiverCallback {

    public UpdateBroadcastReceiver mObservable;

    private String mStyleName;

    public NStyleEditText(Context context) {
        // Skips init, so neither a style nor the autofill exclusion is set.
        super(context);
    }

    public NStyleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NStyleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public String getStyleName() {
        return mStyleName;
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            String styleName = StyleManager.getsInstance(getContext()).getStyleName(getContext(), attrs, R.styleable.NStyleEditText, R.styleable.NStyleEditText_nStyleName);
            mStyleName = styleName;
            setStyle(styleName);
        }
        // setImportantForAutofill exists only from API 26, hence the version check. Below that
        // level the field keeps the default autofill handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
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
        // There is no empty check here. A null or empty name overwrites mStyleName and is passed
        // to StyleManager.apply unchanged.
        mStyleName = styleName;
        StyleManager.getsInstance(getContext()).apply(this, styleName);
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
