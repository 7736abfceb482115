/*
 * Binds a size chart row's three labels through AndroidAnnotations' view-change notifier. The
 * constructor registers this view with its own notifier. The first onFinishInflate inflates the
 * row layout and fires that notifier, which calls onViewChanged to look up each label by id, so
 * the labels are set before super.onFinishInflate runs.
 */
package sizechart;

import android.content.Context;
import android.view.View;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * One size chart description row: inflates view_chart_info_row into itself on onFinishInflate and
 * binds the bullet, title and description labels.
 */
public final class ChartInfoRowView_ extends ChartInfoRowView implements HasViews, OnViewChangedListener {

    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChartInfoRowView_(Context context) {
        super(context);
        // Static registration goes to whichever notifier is current, so this view's notifier is
        // swapped in for the call and the previous one put back, leaving other views'
        // registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate from inflating the layout again and adding a
        // duplicate set of children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_chart_info_row, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setMBulletLabel((NStyleTextView) hasViews.internalFindViewById(R.id.chart_info_bullet));
        setMTitleLabel((NStyleTextView) hasViews.internalFindViewById(R.id.chart_info_title));
        setMDescription((NStyleTextView) hasViews.internalFindViewById(R.id.chart_info_description));
    }
}
