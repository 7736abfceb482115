/*
 * Inflates or attaches the banner_view_carousel layout and keeps typed references to its
 * RelativeLayout root, its TabLayout indicator and its ViewPager2. Both inflate overloads end in
 * bind, which finds each child by id once, so callers read the fields instead of searching the
 * tree again. bind also accepts a view inflated elsewhere, as long as its root is a RelativeLayout
 * and both ids are present.
 */
package br.com.talbetra.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.banner.R;

import com.google.android.material.tabs.TabLayout;

public final class BannerViewCarouselBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout bannerCarouselIndicator;

    @NonNull
    public final ViewPager2 bannerCarouselViewpager;

    /**
     * Private, so every instance comes from bind with both children already checked non-null.
     */
    private BannerViewCarouselBinding(@NonNull RelativeLayout rootView,
            @NonNull TabLayout bannerCarouselIndicator,
            @NonNull ViewPager2 bannerCarouselViewpager) {
        this.rootView = rootView;
        this.bannerCarouselIndicator = bannerCarouselIndicator;
        this.bannerCarouselViewpager = bannerCarouselViewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerViewCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerViewCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here: the parent only supplies layout params, and attaching is left to
        // addView below, so the view returned is the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.banner_view_carousel, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerViewCarouselBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // A failed lookup leaves this block with id still holding that view's id. Lookups run in
        // field order, so if both views are absent the indicator's id is the one reported.
        missingId: {
            id = R.id.banner_carousel_indicator;
            TabLayout bannerCarouselIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerCarouselIndicator == null) {
                break missingId;
            }

            id = R.id.banner_carousel_viewpager;
            ViewPager2 bannerCarouselViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (bannerCarouselViewpager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type fails
            // here with a ClassCastException rather than the NullPointerException below.
            return new BannerViewCarouselBinding((RelativeLayout) rootView, bannerCarouselIndicator,
                    bannerCarouselViewpager);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view and not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
