/*
 * Inflates a layout, finds three required children by id and wraps them with the root in a holder
 * of final fields. inflate is the entry point: it inflates without attaching, optionally adds the
 * root to the parent, then looks the views up in a fixed order. It either builds the binding or
 * throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shoestock.R;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ConstraintLayout footer;

    public CardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull TextView publicity,
            @NonNull ConstraintLayout footer) {
        this.rootView = rootView;
        this.content = content;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates module_reviews_with_photos_pdp and binds its children.
     */
    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which the cast below relies on, while the parent still supplies layout params. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.module_reviews_with_photos_pdp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // A break leaves this block with id still holding the lookup that failed, so the code
        // after it reports that id. For example, a missing review_images reaches getResourceName
        // with R.id.review_images.
        missingId: {
            id = R.id.comments_with_photos_container;
            ConstraintLayout content = ViewBindings.findChildViewById(root, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.comments_with_photos_title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.review_images;
            ConstraintLayout footer = ViewBindings.findChildViewById(root, id);
            if (footer == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the inflated layout's root is not a
            // ConstraintLayout.
            return new CardBinding((ConstraintLayout) root, content, title, footer);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
