/*
 * Inflates and binds the module_buy_button layout. inflate looks up a text view and an image view
 * by id, then builds the binding from them and the root cast to NStyleRelativeLayout. getRoot
 * returns that root. When a lookup fails, inflate throws a NullPointerException naming the missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

public final class RelativeTextImageBinding implements ViewBinding {
    @NonNull
    public final NStyleRelativeLayout rootView;

    @NonNull
    public final NStyleRelativeLayout secondRelativeLayout;

    @NonNull
    public final NStyleTextView textView;

    @NonNull
    public final NStyleImageView imageView;

    public RelativeTextImageBinding(@NonNull NStyleRelativeLayout rootView,
            @NonNull NStyleRelativeLayout bannerCarouselLayoutContent, @NonNull NStyleTextView textView,
            @NonNull NStyleImageView imageView) {
        this.rootView = rootView;
        this.secondRelativeLayout = bannerCarouselLayoutContent;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates module_buy_button. Its root fills both layout slots of the binding.
     */
    @NonNull
    public static RelativeTextImageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root itself, not parent.
        View rootView = inflater.inflate(R.layout.module_buy_button, parent, false);
        // parent must be non-null whenever attachToParent is true, because it is dereferenced
        // here.
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // Either null lookup breaks out to the throw. buybox_buy_button is checked first, so it is
        // the one named when both views are absent.
        missingId: {
            id = R.id.buybox_buy_button;
            // The generic lookup casts to NStyleTextView on assignment, so a view with this id but
            // of another class throws ClassCastException.
            NStyleTextView buyboxBuyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyboxBuyButton == null) {
                break missingId;
            }

            id = R.id.query_shipping_loading_image;
            NStyleImageView queryShippingLoadingImage = ViewBindings.findChildViewById(rootView, id);
            if (queryShippingLoadingImage == null) {
                break missingId;
            }

            // Throws ClassCastException if module_buy_button's root is not an
            // NStyleRelativeLayout.
            NStyleRelativeLayout layout = (NStyleRelativeLayout) rootView;
            return new RelativeTextImageBinding(layout, layout, buyboxBuyButton, queryShippingLoadingImage);
        }
        // Resolves the int id to its package:type/entry name. For example, the message ends in
        // id/query_shipping_loading_image when the image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
