/*
 * Base LinearLayout for preference rows that implements PreferenceBinder. Subclasses assign
 * primaryImage and placeholderImage before calling updateImageVisibility.
 */
package app.bravovel.pager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.bravovel.PreferenceBinder;

abstract public class PreferenceItemView extends LinearLayout implements PreferenceBinder {

    public ImageView primaryImage;
    public ImageView placeholderImage;

    public PreferenceItemView(Context context) {
        super(context);
    }

    // picks which image is shown from the remote image and the local drawable id (-1 when missing)
    public void updateImageVisibility(String image, int resourceId) {

        // Traced: ("url", 5) shows the primary image; ("", 5) hides both; ("url", -1) shows the
        // placeholder; ("", 0) hides both. Other pairs, such as ("url", 0) or ("", -1), match no
        // branch and leave visibility as it was. image must not be null.
        if (!image.isEmpty() && resourceId > 0) {
            placeholderImage.setVisibility(View.GONE);
            primaryImage.setVisibility(View.VISIBLE);
        } else if (image.isEmpty() && resourceId > 0) {
            primaryImage.setVisibility(View.GONE);
            placeholderImage.setVisibility(View.GONE);
        } else if (!image.isEmpty() && resourceId == -1) {
            primaryImage.setVisibility(View.GONE);
            placeholderImage.setVisibility(View.VISIBLE);
        } else if (image.isEmpty() && resourceId == 0) {
            primaryImage.setVisibility(View.GONE);
            placeholderImage.setVisibility(View.GONE);
        }
    }
}
