/*
 * Applies a named StyleManager style to a Material bottom navigation bar and can apply it again
 * later. The XML constructors read the name from layout attributes in init, apply it at once and
 * keep it in mStyleName. While the view is attached, and only if StyleManager.REGISTER_UPDATE is
 * set, it holds an UpdateBroadcastReceiver registered with itself as the callback. Detaching or
 * calling unregister releases that receiver, and updateStyle re-applies the stored name.
 */
package br.com.talbetra.ui.custom.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver;
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback;
import br.com.talbetra.ui.custom.manager.StyleManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NStyleBottomNavigationView extends BottomNavigationView implements UpdateReceiverCallback {

    private String mStyleName;

    private UpdateBroadcastReceiver mObservable;

    public NStyleBottomNavigationView(Context context) {
        // Skips init, so no style name is read or applied. mStyleName stays null, and updateStyle
        // does nothing until setStyle gets a non-empty name.
        super(context);
    }

    public NStyleBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NStyleBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public String getStyleName() {
        return mStyleName;
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            String styleName = StyleManager.getsInstance(getContext())
                    .getStyleName(getContext(), attrs, R.styleable.NStyleBottomNavigationView, R.styleable.NStyleButton_nStyleName);
            // Stored even when empty, because setStyle would not store an empty name. getStyleName
            // then returns exactly what the layout gave.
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
        // The null check covers attaches made with REGISTER_UPDATE off and an earlier unregister
        // call.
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
