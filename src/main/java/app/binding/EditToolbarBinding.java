/*
 * Gives typed access to a layout rooted in an NStyleLinearLayout that holds a progress button, two
 * edit texts and a toolbar. The constructor fills every final field once, and getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.custom.customview.NStyleToolbar;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

public final class EditToolbarBinding implements ViewBinding {
    @NonNull
    public final NStyleLinearLayout rootView;

    @NonNull
    public final ProgressButton progressButton;

    @NonNull
    public final NStyleEditText firstEditText;

    @NonNull
    public final NStyleEditText secondEditText;

    @NonNull
    public final NStyleToolbar toolbar;

    public EditToolbarBinding(@NonNull NStyleLinearLayout rootView,
            @NonNull ProgressButton preReviewsToLazySendButton, @NonNull NStyleEditText editTextFragmentProductComments,
            @NonNull NStyleEditText emailEditText, @NonNull NStyleToolbar toolbar) {
        this.rootView = rootView;
        this.progressButton = preReviewsToLazySendButton;
        // firstEditText comes from editTextFragmentProductComments and secondEditText from
        // emailEditText. Both are NStyleEditText, so argument order alone decides which is which.
        this.firstEditText = editTextFragmentProductComments;
        this.secondEditText = emailEditText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
