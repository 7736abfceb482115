/*
 * Keeps a RelativeLayout root with two text views, a LinearLayout and a nested RelativeLayout as
 * final fields, all assigned once by the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ScrollTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final NStyleTextView textView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final NStyleTextView secondTextView;

    @NonNull
    public final RelativeLayout relativeLayout;

    public ScrollTextBinding(@NonNull RelativeLayout rootView, @NonNull NStyleTextView emptyHistoryTextView,
            @NonNull LinearLayout loadingLinearLayout,
            @NonNull NStyleTextView loadingNamePaymentCardTextView,
            @NonNull RelativeLayout myMethodsClubHeaderLayout, @NonNull ScrollView populateScrollView) {
        this.rootView = rootView;
        // textView gets emptyHistoryTextView, secondTextView gets loadingNamePaymentCardTextView,
        // and relativeLayout gets myMethodsClubHeaderLayout. relativeLayout shares its type with
        // rootView, so the first and fifth arguments must not be swapped.
        this.textView = emptyHistoryTextView;
        this.linearLayout = loadingLinearLayout;
        this.secondTextView = loadingNamePaymentCardTextView;
        this.relativeLayout = myMethodsClubHeaderLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
