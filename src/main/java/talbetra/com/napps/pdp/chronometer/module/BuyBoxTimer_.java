/*
 * Countdown view that inflates its own layout into itself once, binds the inherited mTimerLabel
 * and then hides itself. The constructor registers the view on its private notifier.
 * onFinishInflate inflates the layout and fires the notifier, which calls onViewChanged. Only
 * after that does the base onFinishInflate run.
 */
package talbetra.com.napps.pdp.chronometer.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import br.com.talbetra.ui.ExtensionFunctionKt;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import app.countdown.CountdownTimerView;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class BuyBoxTimer_ extends CountdownTimerView
        implements HasViews, ViewChangedListener
{

    /**
     * Prevents a repeated onFinishInflate from inflating the layout and binding the label a second
     * time.
     */
    public boolean inflated = false;

    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public BuyBoxTimer_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before onFinishInflate, or the notify call would reach no listener and
        // mTimerLabel would stay unbound.
        init_();
    }

    @SuppressWarnings("TypeParameterUnusedInFormals")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // The children are attached to this view, so the label lookup below searches only this
            // layout.
            inflate(getContext(), R.layout.module_buy_box_timer, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        // Runs after binding, so the base class already sees mTimerLabel assigned.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null if the layout lacks that id; a view of another type there makes the cast throw.
        mTimerLabel = ((NStyleTextView) hasViews.internalFindViewById(R.id.buybox_timer_label));
        // The timer starts hidden once bound.
        ExtensionFunctionKt.hide(this);
    }

    private void init_() {
        // Register with this view's notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restores the previous notifier so later registrations elsewhere don't attach to this
        // one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

}
