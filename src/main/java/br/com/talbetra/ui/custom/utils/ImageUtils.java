/*
 * Loads an image URL into an ImageView with Glide and does nothing when the view is null.
 */
package br.com.talbetra.ui.custom.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {
    public static final String TAG = ImageUtils.class.getSimpleName();

    public static void loadIcon(String url, ImageView imageView, int resPlaceholder) {
        if (imageView == null) return;

        // A placeholder id of 0 means none; otherwise it is set as Glide's fallback, which shows
        // when the url is null.
        if (resPlaceholder == 0)
            Glide.with(imageView.getContext()).load(url).into(imageView);
        else
            Glide.with(imageView.getContext()).load(url).fallback(resPlaceholder).into(imageView);
    }
}
