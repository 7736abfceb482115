/*
 * Gives typed access to an NStyleLinearLayout root and a LinearLayout child named
 * layoutPreviewPurchase; both are set once in the constructor and cannot change, since the fields
 * are final.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;

public final class PanelBinding implements ViewBinding {
    @NonNull
    public final NStyleLinearLayout rootView;

    @NonNull
    public final LinearLayout layoutPreviewPurchase;

    public PanelBinding(@NonNull NStyleLinearLayout rootView,
            @NonNull LinearLayout layoutPreviewPurchase) {
        this.rootView = rootView;
        this.layoutPreviewPurchase = layoutPreviewPurchase;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
