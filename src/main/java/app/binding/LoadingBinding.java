/*
 * Keeps typed references to a loading layout: a progress bar, a label, a badge row, and content
 * and footer sections under a constraint layout root, all reachable as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout badgeLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Receives its views by position. Arguments of the same type, such as contentLayout and
     * footerLayout, could be swapped and still compile, yet the fields would then point at the
     * wrong sections.
     */
    public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
                           @NonNull LinearLayout badgeLayout, @NonNull ConstraintLayout footerLayout,
                           @NonNull TextView pctText, @NonNull TextView totalText,
                           @NonNull TextView currentText, @NonNull TextView sizeText,
                           @NonNull ProgressBar progressBar, @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.badgeLayout = badgeLayout;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
