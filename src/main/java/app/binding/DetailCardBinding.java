/*
 * Keeps typed references to a ConstraintLayout root and its image, button and text children so a
 * screen can configure them directly. Construction is the only way in, since no inflate or bind
 * method is present, so the caller finds the views itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class DetailCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NStyleImageView imageCreatePassword;

    @NonNull
    public final NStyleButton buttonCreatePassword;

    @NonNull
    public final NStyleTextView textCreatePassword;

    /**
     * Assignment is positional, and the two NStyleTextView parameters share a type, so swapping
     * them compiles without warning.
     */
    public DetailCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull NStyleImageView imageCreatePassword,
            @NonNull NStyleButton buttonCreatePassword,
            @NonNull NStyleTextView textCreatePassword,
            @NonNull NStyleTextView textCreatePasswordDescription) {
        this.rootView = rootView;
        this.imageCreatePassword = imageCreatePassword;
        this.buttonCreatePassword = buttonCreatePassword;
        this.textCreatePassword = textCreatePassword;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
