/*
 * Inflates module_reward_points into this MultiplusView on the first onFinishInflate and notifies
 * its own viewNotifier. The constructor registered this view on that notifier, so onViewChanged
 * binds container_reward before super.onFinishInflate runs.
 */
package talbetra.com.napps.reward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import bo.MultiplusView;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import s3.DistrictsSchedulerTransformer;

import up.CartItemCallbacks;

public final class RewardPointsModule_
    extends MultiplusView
    implements HasViews, CartItemCallbacks
{

    public boolean inflated = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public RewardPointsModule_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Register this view while its own notifier is current, then restore the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The inflated flag limits inflation and binding to one pass even if onFinishInflate is
        // called again.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.module_reward_points, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        container_reward = ((LinearLayout) hasViews.internalFindViewById(R.id.container_reward));
        // A new DistrictsSchedulerTransformer from package s3, built around this view, is created
        // on each notification and replaces any earlier one.
        transformer = new DistrictsSchedulerTransformer(this);
    }

}
