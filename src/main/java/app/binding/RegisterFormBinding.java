/*
 * Holds typed references to a registration form's views, a logo, two buttons, input containers,
 * three NStyleEditText fields, an error text and a FrameLayout named progressView, around a
 * ConstraintLayout root. No inflate or bind method is present, so a caller must locate every view
 * itself and pass them in constructor order. After construction the references cannot be
 * reassigned, though the views they point to stay mutable.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextInputLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class RegisterFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NStyleImageView logoImageView;

    @NonNull
    public final NStyleButton continueButton;

    @NonNull
    public final NStyleButton cancelButton;

    @NonNull
    public final NStyleTextInputLayout editTextNameContainer;

    @NonNull
    public final NStyleTextInputLayout editTextEmailContainer;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout edittextBackground;

    @NonNull
    public final NStyleEditText editTextName;

    @NonNull
    public final NStyleEditText editTextEmail;

    @NonNull
    public final NStyleEditText editTextPassword;

    @NonNull
    public final NStyleTextView errorMessage;

    @NonNull
    public final FrameLayout progressView;

    /**
     * Assignment is positional across fifteen parameters, including three NStyleTextInputLayout,
     * three NStyleEditText, two NStyleButton and three ConstraintLayout counting the root.
     * Arguments of the same type can be swapped without a compile error, so name, email and
     * password fields could silently trade places.
     */
    public RegisterFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull NStyleImageView logoImageView, @NonNull NStyleButton continueButton,
            @NonNull NStyleButton cancelButton,
            @NonNull NStyleTextInputLayout editTextNameContainer,
            @NonNull NStyleTextInputLayout editTextEmailContainer,
            @NonNull NStyleTextInputLayout editTextPasswordContainer,
            @NonNull ConstraintLayout container, @NonNull ConstraintLayout edittextBackground,
            @NonNull NStyleEditText editTextName, @NonNull NStyleEditText editTextEmail,
            @NonNull NStyleEditText editTextPassword, @NonNull NStyleTextView errorMessage,
            @NonNull FrameLayout progressView,
            @NonNull NStyleTextView termsServiceLabel) {
        this.rootView = rootView;
        this.logoImageView = logoImageView;
        this.continueButton = continueButton;
        this.cancelButton = cancelButton;
        this.editTextNameContainer = editTextNameContainer;
        this.editTextEmailContainer = editTextEmailContainer;
        this.container = container;
        this.edittextBackground = edittextBackground;
        this.editTextName = editTextName;
        this.editTextEmail = editTextEmail;
        this.editTextPassword = editTextPassword;
        this.errorMessage = errorMessage;
        this.progressView = progressView;
    }

    /**
     * Returns the root passed to the constructor, the view a caller attaches to its window or
     * parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
