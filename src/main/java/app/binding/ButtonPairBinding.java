/*
 * Wraps the torde_rel_bottom_sheet layout. inflate builds the view tree, looks up six required
 * children by id in a fixed order, and passes them to the constructor. The resulting final fields
 * give callers direct access to those views without further lookups. getRoot returns the
 * ConstraintLayout root, which inflate obtains by casting the inflated view. If any lookup returns
 * null, inflate stops and throws a NullPointerException that names the missing id.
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

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.shoestock.R;

public final class ButtonPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NStyleImageView imageView;

    @NonNull
    public final NStyleButton firstButton;

    @NonNull
    public final NStyleButton secondButton;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    public ButtonPairBinding(@NonNull ConstraintLayout rootView, @NonNull NStyleImageView productPriceImageView,
            @NonNull ConstraintLayout populateConstraintLayout, @NonNull NStyleButton noticeCloseButton,
            @NonNull NStyleButton noticeRetryButton, @NonNull TextView noticeTitleTextView,
            @NonNull TextView noticeMessageTextView) {
        this.rootView = rootView;
        // Receives whatever is passed as productPriceImageView; inflate supplies the
        // torde_rel_close view here.
        this.imageView = productPriceImageView;
        // inflate passes torde_rel_primary_button into this slot and torde_rel_secondary_button
        // into secondButton, so swapping the two NStyleButton arguments would still compile.
        this.firstButton = noticeCloseButton;
        this.secondButton = noticeRetryButton;
        this.textView = noticeTitleTextView;
        this.secondTextView = noticeMessageTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates torde_rel_bottom_sheet and binds its children.
     */
    @NonNull
    public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than parent, while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.torde_rel_bottom_sheet, parent, false);
        // parent must be non-null whenever attachToParent is true, because it is dereferenced
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Always holds the id of the lookup last attempted, so after a break it names the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw. The lookups run in order, so only the first missing view is
        // reported.
        missingId: {
            id = R.id.torde_rel_close;
            NStyleImageView close = ViewBindings.findChildViewById(root, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.torde_rel_content;
            ConstraintLayout content = ViewBindings.findChildViewById(root, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.torde_rel_primary_button;
            NStyleButton primaryButton = ViewBindings.findChildViewById(root, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.torde_rel_secondary_button;
            NStyleButton secondaryButton = ViewBindings.findChildViewById(root, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.torde_rel_title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.torde_rel_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(root, id);
            if (subtitle == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ButtonPairBinding((ConstraintLayout) root, close, content, primaryButton,
                    secondaryButton, title, subtitle);
        }
        // getResourceName gives a package:type/entry string, so a missing title yields a message
        // ending in id/torde_rel_title.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
