/*
 * Holds the views of a reviews summary layout under a ConstraintLayout root: title, subtitle and
 * rating texts, a RecyclerView, and footer and action texts. The constructor takes views already
 * found and stores them in final fields. getRoot returns the root for placing in a parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleConstraintLayout;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ReviewListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final NStyleTextView titleText;
    @NonNull public final NStyleTextView subtitleText;
    @NonNull public final NStyleTextView ratingText;
    /**
     * A RecyclerView shows nothing until a caller sets its adapter and layout manager, and this
     * binding sets neither.
     */
    @NonNull public final RecyclerView listView;
    @NonNull public final NStyleTextView footerText;
    @NonNull public final NStyleTextView actionText;

    /**
     * The five NStyleTextView arguments are matched to fields only by position, so callers must
     * follow the parameter order exactly or texts land in the wrong fields.
     */
    public ReviewListBinding(@NonNull ConstraintLayout rootView, @NonNull NStyleImageView firstImage,
            @NonNull NStyleImageView secondImage, @NonNull NStyleImageView thirdImage,
            @NonNull NStyleTextView titleText, @NonNull NStyleTextView subtitleText,
            @NonNull NStyleTextView ratingText, @NonNull NStyleConstraintLayout headerLayout,
            @NonNull RecyclerView listView, @NonNull NStyleTextView footerText, @NonNull NStyleTextView actionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
        this.listView = listView;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
