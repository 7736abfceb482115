/*
 * Pairs a LinearLayout root with one nested LinearLayout taken from the adpcModuleNotes argument.
 * Both fields are final and set once, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearPairBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout secondLinearLayout;

    public LinearPairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adpcModuleNotes) {
        this.rootView = rootView;
        this.secondLinearLayout = adpcModuleNotes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
