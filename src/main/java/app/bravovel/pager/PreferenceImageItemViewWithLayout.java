/*
 * Image grid item that builds its own layout in code, using the androidannotations HasViews and
 * OnViewChangedListener callbacks. The constructor registers the view with its own notifier and
 * fetches imageUtils. onFinishInflate inflates the grid layout once and notifies that notifier.
 * This calls onViewChanged, which looks up the four child views into the inherited fields.
 */
package app.bravovel.pager;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import app.util.AppImageUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreferenceImageItemViewWithLayout extends PreferenceImageItemView implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice if onFinishInflate runs more than once.
     */
    public boolean alreadyInflated = false;
    public final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public PreferenceImageItemViewWithLayout(Context context) {
        super(context);
        // register with this view's own notifier while the helpers are set up
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        imageUtils = AppImageUtils.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            LinearLayout.inflate(getContext(), R.layout.preference_center_item_grid_view, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews views) {
        // Lookups rely on the inflated grid layout holding these ids with these view types;
        // otherwise the casts fail.
        imageView = (NStyleImageView) views.internalFindViewById(R.id.preference_image);
        imageBackgroundView = (NStyleImageView) views.internalFindViewById(R.id.preference_image_background_imageView);
        titleView = (NStyleTextView) views.internalFindViewById(R.id.preference_title);
        containerView = (NStyleLinearLayout) views.internalFindViewById(R.id.preference_container);
    }
}
