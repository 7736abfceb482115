/*
 * Collects the views of a ratings and reviews screen under a ConstraintLayout root: an app bar
 * with title and toolbar, an EmptyView, a progress bar, a ratings module, a photos module, a tab
 * bar and a RecyclerView. The constructor stores them as final fields, and getRoot returns the
 * root. The binding does no lookup and holds no state of its own, so whoever builds it decides
 * which views fill each slot.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleToolbar;
import br.com.talbetra.uicomponents.emptyview.EmptyView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import talbetra.com.napps.pdp.telneto.ReviewsWithPhotosPdpModule;
import talbetra.com.napps.review.presentation.ReviewRatingsModule;
import talbetra.com.napps.customviews.customtab.CustomTabBar;

public final class ReviewRatingsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * An AppBarLayout from the Material library. Collapsing and scroll behaviour come from it and
     * its layout, not from this class.
     */
    @NonNull public final AppBarLayout appBar;
    @NonNull public final TextView title;
    /**
     * This EmptyView is the uicomponents type, not the talbetra.com.napps.view EmptyView used by
     * PostalCodeBinding and FrameEmptyBinding. The two are not interchangeable.
     */
    @NonNull public final EmptyView emptyView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ReviewRatingsModule ratingsModule;
    @NonNull public final RecyclerView recyclerView;
    /**
     * Typed as CustomTabBar rather than as a module class like ratingsModule and photosModule, so
     * code reaching it gets the CustomTabBar API.
     */
    @NonNull public final CustomTabBar commentariesModule;
    @NonNull public final NStyleToolbar toolbar;
    @NonNull public final ReviewsWithPhotosPdpModule photosModule;

    /**
     * Every parameter has a different declared type, so swapping two arguments is rejected at
     * compile time unless one type is a subtype of the other.
     */
    public ReviewRatingsBinding(@NonNull ConstraintLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBar, @NonNull TextView title,
            @NonNull EmptyView emptyView, @NonNull ProgressBar progressBar, @NonNull ReviewRatingsModule ratingsModule,
            @NonNull RecyclerView recyclerView, @NonNull CustomTabBar commentariesModule,
            @NonNull NStyleToolbar toolbar, @NonNull ReviewsWithPhotosPdpModule photosModule) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.title = title;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.ratingsModule = ratingsModule;
        this.recyclerView = recyclerView;
        this.commentariesModule = commentariesModule;
        this.toolbar = toolbar;
        this.photosModule = photosModule;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
