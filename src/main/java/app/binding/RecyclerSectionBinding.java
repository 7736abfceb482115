/*
 * Holds a section made of a header text, a close button, a content layout and a recycler view, all
 * inside a linear layout root next to a frame container. A screen can then reach each of these
 * directly through fields instead of lookups.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class RecyclerSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final NStyleTextView headerText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Assigns each field from its matching argument without any lookup. frameContainer comes
     * second, before closeButton. The two NStyleTextView parameters sit side by side, so a mix-up
     * between headerText and contentText would still compile.
     */
    public RecyclerSectionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContainer,
                                   @NonNull AppCompatImageButton closeButton, @NonNull LinearLayout contentLayout,
                                   @NonNull NStyleTextView headerText, @NonNull NStyleTextView contentText,
                                   @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
