/*
 * Wraps an NStyleLinearLayout root and a plain LinearLayout content view, and getRoot returns the
 * styled root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;

public final class StyledLinearBinding implements ViewBinding {
    @NonNull public final NStyleLinearLayout rootView;
    @NonNull public final LinearLayout content;

    /**
     * Both arguments are stored as given; the binding neither inflates views nor checks that
     * content lies under rootView.
     */
    public StyledLinearBinding(@NonNull NStyleLinearLayout rootView, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
