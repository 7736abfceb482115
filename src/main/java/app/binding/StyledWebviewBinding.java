/*
 * Gives typed access to a CustomWebview alongside an NStyleLinearLayout root, which getRoot
 * returns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;

import com.example.feature_webview.CustomWebview;

public final class StyledWebviewBinding implements ViewBinding {
    @NonNull public final NStyleLinearLayout rootView;
    /**
     * The binding only holds this reference. Loading pages and handling the web view's lifecycle
     * are left to the caller.
     */
    @NonNull public final CustomWebview webview;

    public StyledWebviewBinding(@NonNull NStyleLinearLayout rootView, @NonNull CustomWebview webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
