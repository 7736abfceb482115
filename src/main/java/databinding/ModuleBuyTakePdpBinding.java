/*
 * Holds the root and three child views of module_buy_take_pdp. Unlike the inflating bindings, it
 * has no inflate or bind, so the caller finds the views itself and hands them to the public
 * constructor. getRoot returns the ConstraintLayout given as root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

/**
 * Binding for module_buy_take_pdp: the icon, the promotion message and the rules link.
 */
public final class ModuleBuyTakePdpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final NStyleTextView textView;

    @NonNull
    public final NStyleTextView secondTextView;

    public ModuleBuyTakePdpBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull NStyleTextView textView, @NonNull NStyleTextView secondTextView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
