/*
 * Inflates or attaches the banner_view_item_carousel layout and keeps its FrameLayout root and its
 * single ImageView. Each inflate overload hands the new tree to bind, which resolves the image by
 * id once. bind throws if that id is absent.
 */
package br.com.talbetra.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.banner.R;

public final class BannerViewItemCarouselBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bannerCarouselImage;

    /**
     * Private; bind is the only path, so bannerCarouselImage is never null in a built instance.
     */
    private BannerViewItemCarouselBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView bannerCarouselImage) {
        this.rootView = rootView;
        this.bannerCarouselImage = bannerCarouselImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerViewItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no container supplies layout params, and the caller must add the root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerViewItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only shapes layout params; the addView below does
        // the attaching and keeps the return value the layout root.
        View root = inflater.inflate(R.layout.banner_view_item_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerViewItemCarouselBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // With a single lookup, reaching the code after this block means banner_carousel_image was
        // not found under rootView.
        missingId: {
            id = R.id.banner_carousel_image;
            ImageView bannerCarouselImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerCarouselImage == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws a ClassCastException.
            return new BannerViewItemCarouselBinding((FrameLayout) rootView, bannerCarouselImage);
        }
        // For example, if the image id is missing, the message is "Missing required view with ID:
        // " followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
