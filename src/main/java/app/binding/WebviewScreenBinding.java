/*
 * Binds a screen that holds only a toolbar and a custom web view under a styled constraint layout
 * root, returned by getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleConstraintLayout;
import br.com.talbetra.ui.custom.customview.NStyleToolbar;

import com.example.feature_webview.CustomWebview;

public final class WebviewScreenBinding implements ViewBinding {
    @NonNull
    public final NStyleConstraintLayout rootView;
    @NonNull
    public final CustomWebview webView;
    @NonNull
    public final NStyleToolbar toolbar;

    /**
     * The two children differ in type, so the argument order is enforced at compile time. Both are
     * stored without lookup.
     */
    public WebviewScreenBinding(@NonNull NStyleConstraintLayout rootView, @NonNull CustomWebview webView,
                                 @NonNull NStyleToolbar toolbar) {
        this.rootView = rootView;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
