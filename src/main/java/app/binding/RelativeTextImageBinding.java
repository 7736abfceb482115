package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

/**
 * Keeps references to a root layout, one inner layout, a text view and an image view.
 */
public final class RelativeTextImageBinding implements ViewBinding {
    @NonNull
    public final NStyleRelativeLayout rootView;

    @NonNull
    public final NStyleRelativeLayout secondRelativeLayout;

    @NonNull
    public final NStyleTextView textView;

    @NonNull
    public final NStyleImageView imageView;

    /**
     * secondRelativeLayout receives bannerCarouselLayoutContent, a different view from rootView.
     * Both have the same type, so swapping the first two arguments compiles without error.
     */
    public RelativeTextImageBinding(@NonNull NStyleRelativeLayout rootView,
            @NonNull NStyleRelativeLayout bannerCarouselLayoutContent, @NonNull NStyleTextView textView,
            @NonNull NStyleImageView imageView) {
        this.rootView = rootView;
        this.secondRelativeLayout = bannerCarouselLayoutContent;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
