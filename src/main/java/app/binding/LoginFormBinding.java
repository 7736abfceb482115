/*
 * Binds the forgot-password layout. inflate builds the view tree and then looks up each required
 * child by id. If every child is found, it returns a binding that holds the submit button, email
 * field, toolbar and message text. Otherwise it throws an error that names the first id it could
 * not find. Lookups run in a fixed order and stop at the first miss, so one call reports only one
 * missing id. The root is cast to the custom linear layout type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.custom.customview.NStyleToolbar;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

import com.shoestock.R;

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
    /**
     * Inflates the forgot-password form (activity_forgot_my_password) without a parent.
     */
    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view,
        // and root layout attributes that need a parent are not applied.
        View rootView = inflater.inflate(R.layout.activity_forgot_my_password, null, false);
        // Holds the id currently being looked up. After a break it still names the missing view,
        // which the error message reads.
        int id;
        // Each failed lookup breaks out of this labeled block, skips the constructor and falls
        // through to the throw. A run where every lookup succeeds returns from inside the block.
        missingId: {
            id = R.id.btn_forgot_my_password;
            ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.et_user;
            NStyleEditText emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }
            id = R.id.iv_user_icon;
            NStyleImageView iconLeadingOne = ViewBindings.findChildViewById(rootView, id);
            if (iconLeadingOne == null) {
                break missingId;
            }
            id = R.id.iv_user_icon_two;
            NStyleImageView iconLeadingTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconLeadingTwo == null) {
                break missingId;
            }
            id = R.id.rl_user;
            NStyleRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }
            id = R.id.tb_forgot_my_password;
            NStyleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tv_forgot_my_password_info;
            NStyleTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // the layout root is not the custom linear layout.
            return new LoginFormBinding((NStyleLinearLayout) rootView, submitButton, emailField,
                    iconLeadingOne, iconLeadingTwo, relativeLayout, toolbar, messageText);
        }
        // getResourceName turns the numeric id into its package:type/name form, so a missing
        // et_user field yields a name ending in id/et_user.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
