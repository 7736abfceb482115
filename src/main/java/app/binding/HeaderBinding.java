package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

/**
 * View binding for a header layout. Every field is final and set once in the constructor, so the
 * binding points at the same view instances for its whole life.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NStyleImageView logo;

    @NonNull
    public final LinearLayout linearLayoutWebviewTitle;

    @NonNull
    public final NStyleTextView webviewTitle;

    public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull NStyleImageView logo,
            @NonNull LinearLayout linearLayoutWebviewTimer,
            @NonNull LinearLayout linearLayoutWebviewTitle, @NonNull NStyleTextView webviewTitle,
            @NonNull NestedScrollView webviewTimerStamp,
            @NonNull NStyleTextView webviewTimerStampText) {
        this.rootView = rootView;
        this.logo = logo;
        this.linearLayoutWebviewTitle = linearLayoutWebviewTitle;
        this.webviewTitle = webviewTitle;
    }

    /**
     * Returns the ConstraintLayout passed in as rootView, widened to View so callers can attach it
     * without knowing the layout class.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
