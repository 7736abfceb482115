/*
 * Styled linear layout that inflates the radio group layout into itself once XML inflation
 * finishes. The constructor registers the view on its own notifier, swapping that notifier in only
 * for the registration call. onFinishInflate adds the child layout on the first call only and then
 * fires the notifier, which runs onViewChanged.
 */
package talbetra.com.napps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shoestock.R;

import app.menu2.StyledLinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class RadioGroupCustom_ extends StyledLinearLayout
        implements HasViews, ViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that a repeat call adds no second copy of the children.
     */
    public boolean inflated = false;

    public final org.androidannotations.api.view.OnViewChangedNotifier notifier =
            new org.androidannotations.api.view.OnViewChangedNotifier();

    public RadioGroupCustom_(Context context, AttributeSet attrs) {
        super(context, attrs);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked generic cast; asking for the wrong view type fails at the caller's assignment
        // with ClassCastException.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            LinearLayout.inflate(getContext(), R.layout.radio_group_custom, this);
            notifier.notifyViewChanged(this);
        }
        // super.onFinishInflate runs on every call, after the inflated children already exist.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        float marginValue = (getResources().getDimension(R.dimen.options_margin));

        layoutParams.bottomMargin = (int) marginValue;
    }
}
