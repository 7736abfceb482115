/*
 * Holds an NStyleRelativeLayout root and two NStyleTextView children as final fields set once by
 * the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class RelativeTextBinding implements ViewBinding {
    @NonNull
    public final NStyleRelativeLayout rootView;

    @NonNull
    public final NStyleTextView textView;

    @NonNull
    public final NStyleTextView secondTextView;

    public RelativeTextBinding(@NonNull NStyleRelativeLayout rootView,
            @NonNull NStyleTextView productCommentNameTextView,
            @NonNull NStyleRelativeLayout populateContainer, @NonNull NStyleImageView errorImageView,
            @NonNull NStyleTextView errorTextView) {
        this.rootView = rootView;
        // textView takes productCommentNameTextView and secondTextView takes errorTextView, the
        // second and fifth constructor arguments, which share a type.
        this.textView = productCommentNameTextView;
        this.secondTextView = errorTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
