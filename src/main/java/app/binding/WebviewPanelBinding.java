/*
 * Holds the same two references as WebviewHostBinding, an NStyleLinearLayout root and a
 * CustomWebview field, each set once in the constructor. The two classes are distinct types, so
 * one cannot be passed where the other is expected.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;

import com.example.feature_webview.CustomWebview;

public final class WebviewPanelBinding implements ViewBinding {
    @NonNull
    public final NStyleLinearLayout rootView;

    @NonNull
    public final CustomWebview myWebView;

    public WebviewPanelBinding(@NonNull NStyleLinearLayout rootView,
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
