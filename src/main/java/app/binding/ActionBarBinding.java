/*
 * Holds direct references to a RelativeLayout root and six styled child views, two buttons, an
 * image and three text views, so callers reach them as fields instead of looking them up by id. No
 * inflate or bind method exists here, so whoever constructs it must already have found each child.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ActionBarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final NStyleButton createAccountContinuar;

    @NonNull
    public final NStyleButton createAccountNaoAgora;

    @NonNull
    public final NStyleImageView alertImageView;

    @NonNull
    public final NStyleTextView alertMessagePrimary;

    @NonNull
    public final NStyleTextView alertMessageSecondary;

    @NonNull
    public final NStyleTextView textAdditionalLink;

    public ActionBarBinding(@NonNull RelativeLayout rootView,
            @NonNull NStyleButton createAccountContinuar,
            @NonNull NStyleButton createAccountNaoAgora,
            @NonNull NStyleImageView alertImageView,
            @NonNull NStyleTextView alertMessagePrimary,
            @NonNull NStyleTextView alertMessageSecondary,
            @NonNull NStyleTextView textAdditionalLink) {
        this.rootView = rootView;
        this.createAccountContinuar = createAccountContinuar;
        this.createAccountNaoAgora = createAccountNaoAgora;
        this.alertImageView = alertImageView;
        this.alertMessagePrimary = alertMessagePrimary;
        this.alertMessageSecondary = alertMessageSecondary;
        this.textAdditionalLink = textAdditionalLink;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
