/*
 * Builds the billet code panel on top of BilletCodeView. The first onFinishInflate inflates the
 * layout into the view and triggers onViewChanged through the view's own notifier. onViewChanged
 * binds the code, note and label texts, the info layout and the copy button, and routes that
 * button to copyBilletCode. The framework calls onFinishInflate only for views inflated from XML,
 * so views made in code must go through create.
 */
package talbetra.com.napps.view.billet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;


import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.OnViewChangedListener;

public final class BilletCodeView_ extends BilletCodeView
        implements HasViews, OnViewChangedListener {

    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BilletCodeView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate by hand because a view built with new is not inflated by the
     * framework. Without this call the children and fields would be missing.
     */
    public static BilletCodeView create(Context context) {
        BilletCodeView_ tmp = new BilletCodeView_(context);
        tmp.onFinishInflate();
        return tmp;
    }

    private void init_() {
        // Registration goes into onViewChangedNotifier_ by making it the current notifier briefly,
        // then restoring whichever notifier was active before.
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
            LinearLayout.inflate(getContext(), R.layout.view_billet_code, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        billetCodeText = (NStyleTextView) hasViews.internalFindViewById(R.id.order_billet_code);
        billetObsText = (NStyleTextView) hasViews.internalFindViewById(R.id.order_billet_obs_text);
        copyBilletButton = (NStyleButton) hasViews.internalFindViewById(R.id.order_copy_billet_number);
        billetText = (NStyleTextView) hasViews.internalFindViewById(R.id.order_billet_text);
        billetNumberInfo = (NStyleRelativeLayout) hasViews.internalFindViewById(R.id.billet_number_info);

        // The copy button may be absent from the layout, and then no click handling is set up.
        Button button = copyBilletButton;
        if (!(button == null)) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyBilletCode();
                }
            });
        }

    }

    /**
     * The XML constructor. Here the framework's later onFinishInflate call does the inflation.
     */
    public BilletCodeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

}
