/*
 * Wraps the view_ns_dialog layout: a RelativeLayout root with an inner content_dialog
 * RelativeLayout and three FrameLayout slots for header, content and footer. Inflation passes the
 * root to bind, which must find all four views by id before the holder is built. All fields are
 * fixed at construction, so one binding always refers to a single inflation of the layout.
 */
package br.com.talbetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.R;

public final class ViewNsDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentDialog;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final FrameLayout footerView;

    @NonNull
    public final FrameLayout headerView;

    private ViewNsDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentDialog, @NonNull FrameLayout contentView,
            @NonNull FrameLayout footerView, @NonNull FrameLayout headerView) {
        this.rootView = rootView;
        this.contentDialog = contentDialog;
        this.contentView = contentView;
        this.footerView = footerView;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNsDialogBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_ns_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNsDialogBinding bind(@NonNull View rootView) {
        // id holds the id of the view whose lookup failed when the block is left early.
        int id;
        // Each lookup sets id before searching, so leaving the block early keeps the id that
        // failed. For example, a layout without footer_view throws with footer_view's name after
        // content_dialog and content_view were found, and header_view is never searched.
        missingId: {
            id = R.id.content_dialog;
            RelativeLayout contentDialog = ViewBindings.findChildViewById(rootView, id);
            if (contentDialog == null) {
                break missingId;
            }

            id = R.id.content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.footer_view;
            FrameLayout footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.header_view;
            FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
            // contentDialog is a separate RelativeLayout found among the root's descendants, not
            // the root itself.
            return new ViewNsDialogBinding((RelativeLayout) rootView, contentDialog, contentView,
                    footerView, headerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
