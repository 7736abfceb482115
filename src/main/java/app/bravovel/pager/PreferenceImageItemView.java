/*
 * Grid item view for a preference, showing a title and, when hasImage is set, a remote image. A
 * background image stays visible while the image loads and when loading fails. Subclasses must
 * assign the view fields and imageUtils before bind, showProgress or hideProgress run.
 * showProgress and hideProgress swap the title, container and image between the selected and
 * unselected style names read from string resources.
 */
package app.bravovel.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.shoestock.R;

import talbetra.com.napps.model.bravovel.Preferences;
import talbetra.com.napps.utils.ImageUtils;

public class PreferenceImageItemView extends PreferenceItemView {

    public NStyleTextView titleView;
    public NStyleImageView imageView;
    public NStyleImageView imageBackgroundView;
    public NStyleLinearLayout containerView;
    public ImageUtils imageUtils;
    /**
     * Read by bind; when false, both the image and its background are hidden and nothing is
     * loaded.
     */
    public boolean hasImage = false;

    public PreferenceImageItemView(Context context) {
        super(context);
    }


    /**
     * The imageView argument goes to the loader, but both callbacks update the imageView field of
     * this view.
     */
    public void loadImage(String url, final ImageView imageView, final int placeholder) {
        imageUtils.loadImageWithListener(url, imageView, placeholder, 0, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                PreferenceImageItemView.this.imageView.setVisibility(GONE);
                PreferenceImageItemView.this.imageBackgroundView.setVisibility(VISIBLE);
                // Returning true tells Glide the listener handled the failure, so Glide does not
                // put its own error drawable on the target; the background image is shown instead.
                return true;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Because this callback returns true, Glide does not set the resource on the
                // target, so the drawable is applied here by hand.
                PreferenceImageItemView.this.imageView.setImageDrawable((Drawable) resource);
                PreferenceImageItemView.this.imageView.setVisibility(VISIBLE);
                PreferenceImageItemView.this.imageBackgroundView.setVisibility(GONE);
                return true;
            }
        });
    }

    @Override
    public void bind(Preferences preferences, int position) {

        titleView.setText(preferences.getName());

        if (!hasImage) {
            imageView.setVisibility(GONE);
            imageBackgroundView.setVisibility(GONE);
        } else {
            // The image stays hidden until onResourceReady reveals it, and the background shows in
            // the meantime.
            imageView.setVisibility(GONE);
            imageBackgroundView.setVisibility(VISIBLE);
            loadImage(preferences.getImage(), imageView, R.drawable.ic_brand_placeholder_background);
        }
    }

    @Override
    public void showProgress() {
        titleView.setStyle(getContext().getString(R.string.style_preference_center_selected_item_text));
        containerView.setStyle(getContext().getString(R.string.style_preference_center_selected_item_background));
        imageView.setStyle(getContext().getString(R.string.style_preference_center_selected_item_image));
    }

    @Override
    public void hideProgress() {
        titleView.setStyle(getContext().getString(R.string.style_preference_center_unselected_item_text));
        containerView.setStyle(getContext().getString(R.string.style_preference_center_unselected_item_background));
        imageView.setStyle(getContext().getString(R.string.style_preference_center_unselected_item_image));
    }

    public void setHasImage(boolean state) {
        hasImage = state;
    }
}
