package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for a form laid out under a RelativeLayout root. The constructor only stores references
 * and performs no lookups, so views from the wrong layout raise no error here.
 */
public final class FormBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final NStyleImageView logoWebview;

    @NonNull
    public final TextInputLayout textInputEndereco;

    @NonNull
    public final NStyleImageView clearEdittext;

    @NonNull
    public final NStyleEditText editTextQuery;

    @NonNull
    public final RelativeLayout fieldContainer;

    @NonNull
    public final NStyleTextView editTextLabel;

    @NonNull
    public final LinearLayout verticalLayout;

    @NonNull
    public final NStyleTextView createAccountLink;

    @NonNull
    public final NStyleLinearLayout visitorRegistration;

    /**
     * Every argument is marked non-null, but nothing here checks that. A null would surface only
     * later, when the field is used.
     */
    public FormBinding(@NonNull RelativeLayout rootView, @NonNull NStyleImageView logoWebview,
            @NonNull TextInputLayout textInputEndereco, @NonNull NStyleImageView clearEdittext,
            @NonNull NStyleEditText editTextQuery, @NonNull RelativeLayout fieldContainer,
            @NonNull NStyleTextView cancelLink, @NonNull NStyleTextView editTextLabel,
            @NonNull LinearLayout verticalLayout, @NonNull NStyleTextView createAccountLink,
            @NonNull NStyleLinearLayout visitorRegistration,
            @NonNull NStyleTextView editTextErrorMsg) {
        this.rootView = rootView;
        this.logoWebview = logoWebview;
        this.textInputEndereco = textInputEndereco;
        this.clearEdittext = clearEdittext;
        this.editTextQuery = editTextQuery;
        this.fieldContainer = fieldContainer;
        this.editTextLabel = editTextLabel;
        this.verticalLayout = verticalLayout;
        this.createAccountLink = createAccountLink;
        this.visitorRegistration = visitorRegistration;
    }

    /**
     * Returns the RelativeLayout root widened to View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
