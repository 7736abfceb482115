/*
 * Keeps a ConstraintLayout root with two text views, an overflow menu button, an image button, a
 * rating bar and a ViewPager2 as final fields. Each field is set once by the constructor, and
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import br.com.talbetra.ui.custom.customview.NStyleOverflowMenuButton;
import br.com.talbetra.ui.custom.customview.NStyleRatingBar;

public final class RatingPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final NStyleOverflowMenuButton overflowMenuButton;

    @NonNull
    public final AppCompatImageButton imageButton;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final NStyleRatingBar ratingBar;

    @NonNull
    public final ViewPager2 viewPager;

    public RatingPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout populatedConstraintLayout, @NonNull TextView textView,
            @NonNull NStyleOverflowMenuButton overflowMenu, @NonNull AppCompatImageButton optionsButton,
            @NonNull TextView bodyTextView, @NonNull NStyleRatingBar ratingBar,
            @NonNull ViewPager2 carouselViewPager, @NonNull ConstraintLayout bottomContainerConstrainLayout) {
        this.rootView = rootView;
        // textView comes from the textView argument and secondTextView from bodyTextView. Both are
        // TextView, so the third and sixth constructor arguments must not be swapped.
        this.textView = textView;
        this.overflowMenuButton = overflowMenu;
        this.imageButton = optionsButton;
        this.secondTextView = bodyTextView;
        this.ratingBar = ratingBar;
        // viewPager is taken from carouselViewPager, the eighth constructor argument.
        this.viewPager = carouselViewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
