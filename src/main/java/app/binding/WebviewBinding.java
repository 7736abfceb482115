/*
 * Pairs a custom web view with an image view inside a constraint layout root and exposes both as
 * final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.example.feature_webview.CustomWebview;

public final class WebviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final NStyleImageView imageView;
    @NonNull
    public final CustomWebview webView;

    /**
     * Stores the references given, with no lookup and no check that both belong to the same root.
     */
    public WebviewBinding(@NonNull ConstraintLayout rootView, @NonNull NStyleImageView imageView,
                           @NonNull CustomWebview webView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
