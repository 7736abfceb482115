package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleImageView;

/**
 * Puts an NStyleImageView and a ProgressBar under one RelativeLayout. Showing or hiding either is
 * left to callers, because this binding only holds references.
 */
public final class ImageProgressBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootView;
    @NonNull public final NStyleImageView image;
    @NonNull public final ProgressBar progressBar;

    public ImageProgressBinding(@NonNull RelativeLayout rootView, @NonNull NStyleImageView image,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.image = image;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
