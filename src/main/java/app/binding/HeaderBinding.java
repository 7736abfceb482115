/*
 * Binds an already inflated header view: bind looks up six required children by id and wraps them,
 * with the ConstraintLayout root, in a holder whose fields are set once. Unlike the inflating
 * bindings, it never creates or attaches views. The caller passes a root it already has, and bind
 * only searches it. Lookups run inside a labelled block in a fixed order, so the first absent id
 * ends the search and is reported in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NStyleImageView logo;

    @NonNull
    public final LinearLayout linearLayoutWebviewTitle;

    @NonNull
    public final NStyleTextView webviewTitle;

    /**
     * Parameters are positional, with two LinearLayout and two NStyleTextView arguments, so
     * swapped arguments of the same type compile silently.
     */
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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must already contain every required child and must itself be a ConstraintLayout, or
     * the cast at the end throws ClassCastException. The search covers the root's descendants, so
     * calling bind twice on the same view yields a second binding over the same child objects.
     */
    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.logo;
            NStyleImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // A missing timer layout stops the search here even though webview_title and the later
            // views are never checked, because each break leaves the whole block at once.
            id = R.id.linear_layout_webview_timer;
            LinearLayout linearLayoutWebviewTimer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutWebviewTimer == null) {
                break missingId;
            }

            id = R.id.linear_layout_webview_title;
            LinearLayout linearLayoutWebviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutWebviewTitle == null) {
                break missingId;
            }

            id = R.id.webview_title;
            NStyleTextView webviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (webviewTitle == null) {
                break missingId;
            }

            id = R.id.webview_timer_stamp;
            NestedScrollView webviewTimerStamp = ViewBindings.findChildViewById(rootView, id);
            if (webviewTimerStamp == null) {
                break missingId;
            }

            id = R.id.webview_timer_stamp_text;
            NStyleTextView webviewTimerStampText = ViewBindings.findChildViewById(rootView, id);
            if (webviewTimerStampText == null) {
                break missingId;
            }

            return new HeaderBinding((ConstraintLayout) rootView, logo, linearLayoutWebviewTimer,
                    linearLayoutWebviewTitle, webviewTitle, webviewTimerStamp, webviewTimerStampText);
        }
        // id holds the lookup that failed, for example R.id.webview_timer_stamp, which
        // getResourceName renders as package:id/webview_timer_stamp in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
