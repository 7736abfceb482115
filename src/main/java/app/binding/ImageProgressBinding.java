/*
 * Builds a binding for an image with a loading indicator by inflating a layout resource and
 * resolving its two child views by ID. inflate is the entry point. It returns a binding whose
 * image and progressBar point into the newly inflated tree, or throws if either view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.shoestock.R;

public final class ImageProgressBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootView;
    @NonNull public final NStyleImageView image;
    @NonNull public final ProgressBar progressBar;

    public ImageProgressBinding(@NonNull RelativeLayout rootView, @NonNull NStyleImageView image,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.image = image;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates fragment_product_image, whose root must be a RelativeLayout.
     */
    @NonNull
    public static ImageProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root's layout_ attributes from
        // XML are not applied until the caller adds getRoot to a container.
        View rootView = inflater.inflate(R.layout.fragment_product_image, null, false);
        // id is reused across lookups so that after a failed check it still holds the ID of the
        // missing view. For example, if image is found but progress_bar is not, id equals
        // R.id.progress_bar.
        int id = R.id.image;
        NStyleImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
                return new ImageProgressBinding((RelativeLayout) rootView, image, progressBar);
            }
        }
        // getResourceName turns the numeric ID into its full package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
