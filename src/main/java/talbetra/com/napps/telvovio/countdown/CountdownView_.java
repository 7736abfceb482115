/*
 * Countdown widget built from XML attributes. It inflates view_countdown into itself on the first
 * onFinishInflate and then fills the parent's hours, minutes and seconds text fields. The
 * constructor makes this view's notifier current only while it registers itself, then restores the
 * previous one. That way the notifyViewChanged in onFinishInflate reaches only this view's
 * onViewChanged.
 */
package talbetra.com.napps.telvovio.countdown;

import countdown.CountdownWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.OnViewChangedListener;

public final class CountdownView_ extends CountdownWidget implements HasViews, OnViewChangedListener {
    public boolean inflated = false;
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public CountdownView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a repeated onFinishInflate from inflating the countdown layout a second
        // time.
        if (!inflated) {
            inflated = true;
            // Passing this as root attaches the inflated children directly to the widget, so the
            // lookups in onViewChanged find them.
            RelativeLayout.inflate(getContext(), R.layout.view_countdown, this);
            viewChangedNotifier.notifyViewChanged(this);}
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        RelativeLayout countdownContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.countdown_container);
        NStyleTextView countdownTitle = (NStyleTextView) hasViews.internalFindViewById(R.id.countdown_daily_title);
        NStyleTextView disclaimer = (NStyleTextView) hasViews.internalFindViewById(R.id.countdown_daily_subtitle);
        // Ids missing from view_countdown leave these fields null, and the countdown has nothing
        // to write to.
        hours = (NStyleTextView) hasViews.internalFindViewById(R.id.countdown_hours_number);
        minutes = (NStyleTextView) hasViews.internalFindViewById(R.id.countdown_minutes_number);
        seconds = (NStyleTextView) hasViews.internalFindViewById(R.id.countdown_seconds_number);
    }

}
