/*
 * Binds a screen made of a toolbar, a custom web view and an action button under a styled
 * constraint layout root. Each is exposed as a final field so callers need no lookups.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleConstraintLayout;
import br.com.talbetra.ui.custom.customview.NStyleToolbar;

import com.example.feature_webview.CustomWebview;

public final class WebToolbarBinding implements ViewBinding {
    @NonNull
    public final NStyleConstraintLayout rootView;
    @NonNull
    public final NStyleButton actionButton;
    @NonNull
    public final CustomWebview webView;
    @NonNull
    public final NStyleToolbar toolbar;

    /**
     * Each child has its own type, so a wrong argument order fails to compile. References are
     * stored without checking that they share one hierarchy.
     */
    public WebToolbarBinding(@NonNull NStyleConstraintLayout rootView, @NonNull NStyleButton actionButton,
                              @NonNull CustomWebview webView, @NonNull NStyleToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
