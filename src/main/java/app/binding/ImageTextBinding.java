/*
 * Keeps references to an image, a content LinearLayout and a styled text under a LinearLayout
 * root. They are set once by the constructor and exposed as final fields, and getRoot returns the
 * outer LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ImageTextBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView image;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final NStyleTextView text;

    /**
     * rootView and contentLayout are both LinearLayout, so passing them in swapped order still
     * compiles.
     */
    public ImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull LinearLayout contentLayout, @NonNull NStyleTextView text) {
        this.rootView = rootView;
        this.image = image;
        this.contentLayout = contentLayout;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
