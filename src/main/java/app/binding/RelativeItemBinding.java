/*
 * Exposes an item built on a relative layout: an image, title and subtitle labels, and an action
 * button, each reachable as a final field. getRoot returns the relative layout so it can be added
 * to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class RelativeItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final NStyleButton actionButton;
    @NonNull
    public final NStyleImageView imageView;
    @NonNull
    public final NStyleTextView subtitleText;
    @NonNull
    public final NStyleTextView titleText;

    /**
     * titleText comes third and subtitleText last, with contentLayout between them. Both are
     * NStyleTextView, so swapping them makes the labels trade places without a compile error.
     */
    public RelativeItemBinding(@NonNull RelativeLayout rootView, @NonNull NStyleButton actionButton,
                                @NonNull NStyleImageView imageView, @NonNull NStyleTextView titleText,
                                @NonNull LinearLayout contentLayout, @NonNull NStyleTextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
