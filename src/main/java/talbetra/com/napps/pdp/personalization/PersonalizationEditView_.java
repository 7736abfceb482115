/*
 * Adds one-time inflation of the personalization edit layout to PersonalizationRowLayout: the
 * first onFinishInflate adds the layout's children to this view and fires the notifier before the
 * parent's onFinishInflate runs.
 */
package talbetra.com.napps.pdp.personalization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.shoestock.R;

import app.personalization.PersonalizationRowLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalizationEditView_ extends PersonalizationRowLayout
        implements HasViews {

    /**
     * Set on the first onFinishInflate so later calls skip inflation and do not add a second copy
     * of the layout.
     */
    public boolean inflated = false;

    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PersonalizationEditView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.view_personalization_edit, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
