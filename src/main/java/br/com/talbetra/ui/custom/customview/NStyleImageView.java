/*
 * Applies a StyleManager style, named in layout attributes, to an AppCompat image view. The style
 * is applied again whenever the image or background resource changes. setImage asks StyleManager
 * to load a named image under the current style. Update registration follows
 * StyleManager.REGISTER_UPDATE between attach and detach, and updateStyle re-applies the stored
 * name.
 */
package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver;
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback;
import br.com.talbetra.ui.custom.manager.StyleManager;

public class NStyleImageView extends AppCompatImageView implements UpdateReceiverCallback {

    private String mStyleName;

    private UpdateBroadcastReceiver mObservable;

    public NStyleImageView(Context context) {
        // Skips init. Until setStyle gets a name, the resource overrides and setImage do nothing
        // beyond their normal behaviour.
        super(context);
    }

    public NStyleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NStyleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public String getStyleName() {
        return mStyleName;
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            String styleName = StyleManager.getsInstance(getContext())
                    .getStyleName(getContext(), attrs, R.styleable.NStyleImageView, R.styleable.NStyleImageView_nStyleName);
            // Kept even if empty, because setStyle stores only non-empty names.
            mStyleName = styleName;
            setStyle(styleName);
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

    @Override
    public void setBackgroundResource(int resid) {
        // The style is applied after the new resource, so StyleManager's settings are laid over it
        // again. With no style name, nothing further happens.
        super.setBackgroundResource(resid);
        setStyle(mStyleName);
    }

    @NonNull
    public void setImage(String imgName) {
        // Uses the stored style, not a parameter. If no style is set yet, the image name is
        // ignored and nothing is loaded.
        if (!TextUtils.isEmpty(mStyleName)) {
            StyleManager.getsInstance(getContext()).loadImage(this, mStyleName, imgName);
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Same order as setBackgroundResource: the resource first, then the stored style again.
        setStyle(mStyleName);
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
