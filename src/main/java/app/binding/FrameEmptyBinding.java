/*
 * Wraps a FrameLayout root together with references to an EmptyView of the talbetra.com.napps.view
 * type, a content LinearLayout and another FrameLayout. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import talbetra.com.napps.view.EmptyView;

public final class FrameEmptyBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final EmptyView emptyView;
    @NonNull public final LinearLayout contentLayout;
    /**
     * Shares its FrameLayout type with rootView, so only the constructor's argument order keeps
     * the two apart.
     */
    @NonNull public final FrameLayout frameContainer;

    public FrameEmptyBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView,
            @NonNull NStyleTextView messageText, @NonNull LinearLayout contentLayout,
            @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
