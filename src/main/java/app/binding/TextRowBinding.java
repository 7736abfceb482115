/*
 * Wraps a linear layout row that holds a single styled text view, keeping both as final fields,
 * and getRoot returns the row.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class TextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final NStyleTextView textView;

    /**
     * Stores both references as given, with no lookup.
     */
    public TextRowBinding(@NonNull LinearLayout rootView, @NonNull NStyleTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
