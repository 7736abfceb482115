/*
 * The only field is the MaterialCardView root, which getRoot returns; code that needs the card's
 * children must find them through that root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    public MaterialCardBinding(@NonNull MaterialCardView rootView,
            @NonNull LinearLayout internalLayout, @NonNull ImageView profile,
            @NonNull NStyleTextView publicity) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
