/*
 * Extends ShippingDeliveryView as an XML-inflatable view. The constructor assigns mApi, and
 * onFinishInflate then inflates the view_shipping_cost_simple layout into this view. That
 * inflation fires the notifier, which binds the shipping text, progress and action views and then
 * calls setupListeners().
 */
package talbetra.com.napps.shipping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.shipping2.ShippingDeliveryView;

import com.shoestock.R;

import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.OnViewChangedListener;

public final class ShippingCostSimpleModule_
    extends ShippingDeliveryView
    implements HasViews, OnViewChangedListener
{

    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShippingCostSimpleModule_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Make this view's notifier current and register for view-changed callbacks while injecting
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // mApi is available from construction, before the child views exist.
        mApi = RestClient_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes sure the layout is added as children only once, even if onFinishInflate
        // is called again; later calls only reach super.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            FrameLayout.inflate(getContext(), R.layout.view_shipping_cost_simple, this);
            // Fires onViewChanged right after inflation, so the fields are null until then.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        descriptionCal = hasViews.internalFindViewById(R.id.shipping_description_cal);
        progress = hasViews.internalFindViewById(R.id.query_shipping_loading_image);
        shippingTitle = hasViews.internalFindViewById(R.id.pdp_shipping_title_textView);
        shippingDesc = hasViews.internalFindViewById(R.id.pdp_shipping_desc_textView);
        seeDelivery = hasViews.internalFindViewById(R.id.shipping_see_delivery);
        changeZipcode = hasViews.internalFindViewById(R.id.shipping_change_zipcode);
        // setupListeners() runs only after all six view fields are looked up; any field whose id
        // is missing stays null.
        setupListeners();
    }

}
