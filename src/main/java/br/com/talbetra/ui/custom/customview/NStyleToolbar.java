/*
 * Toolbar styled by name through StyleManager, with the name read from the nStyleName layout
 * attribute at inflation. The name is reapplied by updateStyle when an UpdateBroadcastReceiver,
 * registered on attach if REGISTER_UPDATE is set, delivers an update. Every navigation icon,
 * whether given by resource or by drawable, passes through an optional OnSettingStyle hook that
 * may return a different drawable before Toolbar shows it.
 */
package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver;
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback;
import br.com.talbetra.ui.custom.manager.StyleManager;

import androidx.appcompat.content.res.AppCompatResources;

public class NStyleToolbar extends Toolbar implements UpdateReceiverCallback {

    private String mStyleName;
    private UpdateBroadcastReceiver mObservable;
    private OnSettingStyle mOnSetColorIcon;

    public NStyleToolbar(Context context) {
        super(context);
    }

    public NStyleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NStyleToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public String getStyleName() {
        return mStyleName;
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            mStyleName = StyleManager.getsInstance(getContext()).getStyleName(getContext(), attrs, R.styleable.NStyleToolbar, R.styleable.NStyleToolbar_nStyleName);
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

    /**
     * Set the hook before assigning the navigation icon. Icons that are already set are not passed
     * through it again.
     */
    public void seOnSetColorIcon(OnSettingStyle onSetColorIcon) {
        this.mOnSetColorIcon = onSetColorIcon;
    }

    @Override
    public void setNavigationIcon(int resId) {
        // The resource is resolved with AppCompatResources, which also handles vector drawables.
        // It is then routed through the drawable overload so the hook applies to both paths.
        Drawable drawable = AppCompatResources.getDrawable(getContext(), resId);

        setNavigationIcon(drawable);
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        // With no hook the icon goes to Toolbar unchanged. With a hook, whatever the hook returns
        // is shown instead.
        super.setNavigationIcon(mOnSetColorIcon != null ? mOnSetColorIcon.onSetColorIcon(icon) : icon);
    }


    @NonNull
    public void setStyle(String styleName) {
        // Null or empty names are skipped, so calling updateStyle before any name was set does
        // nothing.
        if (!TextUtils.isEmpty(styleName)) {
            mStyleName = styleName;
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

    /**
     * Callback that receives a navigation icon and returns the drawable to display.
     */
    public interface OnSettingStyle {
        Drawable onSetColorIcon(Drawable icon);
    }
}
