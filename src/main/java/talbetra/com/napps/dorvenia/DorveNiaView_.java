/*
 * Builds a mini product-detail view in three steps. The constructor makes this view's own notifier
 * current, registers the view on it, touches the application and REST client singletons and then
 * restores the earlier notifier. onFinishInflate inflates view_mini_pdp into the view once and
 * fires that notifier, which runs onViewChanged. onViewChanged finds the child views, creates the
 * presenter and passes the view to the application's setMicroConversion.
 */
package talbetra.com.napps.dorvenia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.shoestock.R;

import app.pdp.DorveNiaView;

import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;

import app.pdp.listeners.TellMePresenter;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class DorveNiaView_ extends DorveNiaView implements HasViews, ViewChangedListener {

    public boolean inflated = false;
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public DorveNiaView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swap in this view's notifier while it is being set up, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        CustomApplication_.getInstance();
        // Called only for its effect: the first call in the process builds and initialises the
        // shared REST client.
        RestClient_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.view_mini_pdp, this);
            // Fires onViewChanged only after the layout is attached, so the child lookups there
            // can find their views.
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails with ClassCastException where the caller
        // assigns the result.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        attributeSelector = hasViews.internalFindViewById(R.id.product_detail_attribute_selector);
        sellerView = hasViews.internalFindViewById(R.id.product_detail_seller);
        cartView = hasViews.internalFindViewById(R.id.pdp_buy_button);
        slideContainer = hasViews.internalFindViewById(R.id.content_options);
        presenter = new TellMePresenter(this);
        CustomApplication.getInstance().setMicroConversion(this);
    }
}
