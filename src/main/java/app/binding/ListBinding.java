/*
 * Exposes the recycler view, empty-state text, title and inner list layout of a list screen under
 * a constraint layout root, so callers reach each child through a field instead of a lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final ConstraintLayout listLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NStyleTextView titleText;

    /**
     * Takes listLayout and recyclerView before emptyText and titleText and assigns each field from
     * its argument; the NonNull annotations do not stop a null at run time.
     */
    public ListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout listLayout,
                        @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView emptyText,
                        @NonNull NStyleTextView titleText) {
        this.rootView = rootView;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
