/*
 * Bundles the views of a checkout control row under a ConstraintLayout root that getRoot returns:
 * a label, a check box, a description text and a styled button. The references are final and set
 * once by the constructor, which takes views already resolved elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleCheckBox;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class CheckoutButtonBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final NStyleTextView labelText;
    /**
     * The checked state lives in the view itself and the binding keeps no copy, so read it from
     * here each time it is needed.
     */
    @NonNull public final NStyleCheckBox checkBox;
    @NonNull public final NStyleTextView descriptionText;
    @NonNull public final NStyleButton button;

    public CheckoutButtonBinding(@NonNull ConstraintLayout rootView, @NonNull NStyleTextView labelText,
            @NonNull ImageView icon, @NonNull NStyleCheckBox checkBox, @NonNull NStyleTextView descriptionText,
            @NonNull NStyleButton button, @NonNull NStyleTextView extraText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.checkBox = checkBox;
        this.descriptionText = descriptionText;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
