/*
 * Pairs an NStyleLinearLayout root with the CustomWebview it contains, so callers reach the web
 * view through the myWebView field rather than by id lookup; getRoot returns the layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;

import com.example.feature_webview.CustomWebview;

public final class WebviewHostBinding implements ViewBinding {
    @NonNull
    public final NStyleLinearLayout rootView;

    @NonNull
    public final CustomWebview myWebView;

    public WebviewHostBinding(@NonNull NStyleLinearLayout rootView,
            @NonNull CustomWebview myWebView) {
        this.rootView = rootView;
        this.myWebView = myWebView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
