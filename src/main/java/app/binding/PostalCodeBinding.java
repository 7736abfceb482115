/*
 * Binds an already inflated view tree holding a postal code module, a RecyclerView and a progress
 * bar. bind looks up each required child by ID in a fixed order and builds the binding only when
 * all four are found. The first missing one aborts with an exception that names it. The result
 * keeps final references, and getRoot hands back the view that was passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.postalcode.PostalCodeModule;

import com.shoestock.R;

import talbetra.com.napps.view.EmptyView;

/**
 * Its EmptyView is the talbetra.com.napps.view type, not the uicomponents EmptyView of
 * ReviewRatingsBinding. Mixing them up fails to compile rather than at runtime.
 */
public final class PostalCodeBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final PostalCodeModule postalCodeModule;

    public PostalCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull PostalCodeModule postalCodeModule) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.postalCodeModule = postalCodeModule;
    }

    @NonNull
    public static PostalCodeBinding bind(@NonNull View view) {
        // i always holds the ID currently being checked, so after a failed lookup it names the
        // missing view. The nesting means later IDs are searched only once the earlier ones were
        // found.
        int i = R.id.empty_view;
        EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(view, i);
        if (emptyView != null) {
            i = R.id.new_home_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                i = R.id.new_home_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.postal_code_module;
                    PostalCodeModule postalCodeModule = (PostalCodeModule) ViewBindings.findChildViewById(view, i);
                    if (postalCodeModule != null) {
                        // The passed view itself must be a ConstraintLayout. Anything else fails
                        // here with a ClassCastException, after all four lookups have succeeded.
                        return new PostalCodeBinding((ConstraintLayout) view, emptyView, progressBar, recyclerView, postalCodeModule);
                    }
                }
            }
        }
        // Example: if empty_view and new_home_progress_bar are found but new_home_recycler_view is
        // not, i equals R.id.new_home_recycler_view, and the message ends with that ID's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
