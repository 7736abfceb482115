/*
 * Keeps a HorizontalScrollView root and one LinearLayout child as final fields, set once in the
 * constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HorizontalScrollBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollView rootView;

    @NonNull
    public final LinearLayout linearLayout;

    public HorizontalScrollBinding(@NonNull HorizontalScrollView rootView,
            @NonNull LinearLayout moduleExpressContainerLl, @NonNull HorizontalScrollView priceSkuCard) {
        this.rootView = rootView;
        // linearLayout is taken from the moduleExpressContainerLl argument, the second of three.
        this.linearLayout = moduleExpressContainerLl;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
