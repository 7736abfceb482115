/*
 * Keeps direct references to the carousel and image children of a frame layout so callers reach
 * them without view lookups, and getRoot returns the frame layout itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import talbetra.com.napps.lornerel.carousel.LorneRelCarousel;

public final class CarouselBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LorneRelCarousel carousel;
    @NonNull
    public final ImageView imageView;

    /**
     * Assigns the supplied views as they are, with no lookup and no check of its own, so the
     * caller chooses which views end up in the fields.
     */
    public CarouselBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout carouselContainer,
                            @NonNull LorneRelCarousel carousel, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.carousel = carousel;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
