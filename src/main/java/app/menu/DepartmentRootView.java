/*
 * Top-level department menu row: it inflates view_menu_root into itself once, then binds its
 * background image, icon and title from that layout. Setup follows the same notifier pattern as
 * the other menu views: register with a private notifier while constructing, then notify after
 * inflation.
 */
package app.menu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.shoestock.R;

import app.util.AppImageUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class DepartmentRootView extends DepartmentMenuItemView implements HasViews, ViewChangedListener {

    /**
     * Set on the first onFinishInflate so that the layout is never inflated twice.
     */
    public boolean alreadyInflated = false;
    public final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public DepartmentRootView(Context context) {
        super(context);
        // Register this view with its own notifier while the dependencies are set up
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        imageUtils = AppImageUtils.getInstance(getContext());
        // Puts back the notifier that was current before, so other views still being built are not
        // affected.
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
            RelativeLayout.inflate(getContext(), R.layout.view_menu_root, this);
            // Runs onViewChanged, which fills the three child view fields; they stay null until
            // then.
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews views) {
        backgroundView = (NStyleImageView) views.internalFindViewById(R.id.menu_image);
        iconView = (NStyleImageView) views.internalFindViewById(R.id.menu_icon);
        nameText = (TextView) views.internalFindViewById(R.id.menu_title);
    }
}
