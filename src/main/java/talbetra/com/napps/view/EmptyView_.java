/*
 * Fills BaseEmptyView with the empty-state layout. The constructor registers the view with its own
 * notifier, and the first onFinishInflate inflates the layout into the view and fires that
 * notifier. onViewChanged then copies the image, title, message and action button into inherited
 * fields. No click handlers are attached here.
 */
package talbetra.com.napps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.shoestock.R;


import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.OnViewChangedListener;

public final class EmptyView_ extends BaseEmptyView
        implements HasViews, OnViewChangedListener {

    /**
     * Set before inflating, so repeated onFinishInflate calls do not add the layout's children a
     * second time.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmptyView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            LinearLayout.inflate(getContext(), R.layout.view_empty_ops, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the matching field null. A cast throws ClassCastException if a view
        // of another type carries that id.
        emptyImage = (NStyleImageView) hasViews.internalFindViewById(R.id.empty_view_image);
        titleText = (TextView) hasViews.internalFindViewById(R.id.empty_view_title);
        messageText = (TextView) hasViews.internalFindViewById(R.id.empty_view_message);
        actionButton = (NStyleButton) hasViews.internalFindViewById(R.id.empty_view_action_button);
    }

}
