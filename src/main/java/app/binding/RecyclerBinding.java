/*
 * Wraps a ConstraintLayout-rooted layout and keeps its RecyclerView, passed as moreInformationRv,
 * in a final field. The constructor also requires a non-null NStyleTextView, and getRoot returns
 * the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView moreInformationRv,
            @NonNull NStyleTextView moreInformationTitleTv) {
        this.rootView = rootView;
        this.recyclerView = moreInformationRv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
