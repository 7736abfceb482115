/*
 * Pairs a ConstraintLayout root with a CustomWebview. It has the same shape as
 * StyledWebviewBinding but a different root type, so the two are not interchangeable.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_webview.CustomWebview;

public final class WebviewContainerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * Final, so it keeps pointing at the web view passed to the constructor.
     */
    @NonNull public final CustomWebview webview;

    public WebviewContainerBinding(@NonNull ConstraintLayout rootView, @NonNull CustomWebview webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
