package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.custom.customview.NStyleToolbar;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final NStyleLinearLayout rootView;
    @NonNull
    public final NStyleEditText emailField;
    @NonNull
    public final NStyleTextView messageText;
    @NonNull
    public final NStyleToolbar toolbar;
    @NonNull
    public final ProgressButton submitButton;

    /**
     * Order differs from the field order: submitButton comes right after the root, and messageText
     * is last. The two NStyleImageView arguments share a type and sit next to each other, so
     * mixing them up still compiles.
     */
    public LoginFormBinding(@NonNull NStyleLinearLayout rootView, @NonNull ProgressButton submitButton,
                             @NonNull NStyleEditText emailField, @NonNull NStyleImageView iconLeadingOne,
                             @NonNull NStyleImageView iconLeadingTwo, @NonNull NStyleRelativeLayout relativeLayout,
                             @NonNull NStyleToolbar toolbar, @NonNull NStyleTextView messageText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.toolbar = toolbar;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
