package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.postalcode.PostalCodeModule;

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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
