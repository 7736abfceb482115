/*
 * List-row view for a preference with a title, one icon and a check mark. It is set up like the
 * image grid item: its own notifier, imageUtils, a one-time inflate in onFinishInflate, then child
 * lookups in onViewChanged. bind takes the icon from a local drawable named after the value or
 * from the remote image. primaryImage and placeholderImage both point at the one imageView, so
 * updateImageVisibility only decides whether that view is shown. The check mark marks selection.
 */
package app.bravovel.pager;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.shoestock.R;

import app.util.AppImageUtils;

import talbetra.com.napps.model.bravovel.Preferences;
import talbetra.com.napps.utils.ImageUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreferenceTextItemView extends PreferenceItemView implements HasViews, OnViewChangedListener {

    public NStyleImageView imageView;
    public NStyleTextView titleView;
    public NStyleImageView checkedView;

    public boolean alreadyInflated = false;
    public final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public ImageUtils imageUtils;

    public PreferenceTextItemView(Context context) {
        super(context);
        // register with this view's own notifier while the helpers are set up
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        imageUtils = AppImageUtils.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void loadImage(String url, ImageView imageView, int placeholder) {
        imageUtils.loadImageWithListener(url, imageView, placeholder, 0, null);
    }

    @Override
    public void bind(Preferences preferences, int position) {
        titleView.setText(preferences.getName());

        String resource = preferences.getValue().replace("-", "_"); // drawable names use underscores instead of dashes
        // getIdentifier returns 0 when no drawable has that name; for example, value "red-shoe"
        // looks up drawable red_shoe.
        int resourceId = getResources().getIdentifier(resource, "drawable", getContext().getPackageName());

        // Both fields share one view, so whichever branch of updateImageVisibility shows an image
        // reveals the same icon.
        primaryImage = imageView;
        placeholderImage = imageView;

        try {
            // When a remote image is present, the local drawable is shown instead of loading the
            // remote one. An id of 0 makes getDrawable throw Resources.NotFoundException, which
            // sends control to the catch below.
            if (!TextUtils.isNullOrEmpty(preferences.getImage())) {
                imageView.setImageDrawable(getResources().getDrawable(resourceId));
                updateImageVisibility(preferences.getImage(), resourceId);
            } else {
                // With no remote image, the local drawable id is passed as the loader's
                // placeholder, and a null image is given as "" so isEmpty can run.
                loadImage(preferences.getImage(), imageView, resourceId);
                updateImageVisibility(preferences.getImage() == null ? "" : preferences.getImage(), resourceId);
            }

        } catch (Resources.NotFoundException exception) {
            // Reached when no local drawable exists: a non-empty remote image is loaded with -1 as
            // placeholder, which selects the placeholder branch and shows the view.
            if (preferences.getImage() != null && !preferences.getImage().isEmpty()) {
                loadImage(preferences.getImage(), imageView, -1);
                updateImageVisibility(preferences.getImage(), -1);
            } else {
                updateImageVisibility(preferences.getImage(), -1);
            }
        }
    }

    @Override
    public void showProgress() {
        checkedView.setVisibility(View.VISIBLE);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void hideProgress() {
        checkedView.setVisibility(View.GONE);
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the layout twice.
        if (!alreadyInflated) {
            alreadyInflated = true;
            LinearLayout.inflate(getContext(), R.layout.preference_center_item_view, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews views) {
        imageView = (NStyleImageView) views.internalFindViewById(R.id.preference_image);
        titleView = (NStyleTextView) views.internalFindViewById(R.id.preference_title);
        checkedView = (NStyleImageView) views.internalFindViewById(R.id.preference_checked);
    }
}
