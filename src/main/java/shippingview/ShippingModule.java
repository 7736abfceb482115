package shippingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.List;

import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo;
import rf.BaseCheckoutActivity;
import rf.CheckoutHost;
import shipping.ShippingGroupView;
import shippingpresenter.ShippingPresenter;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.SellerFreightItem;

/**
 * The checkout's delivery card: its list of freight options and their views by key. The generated
 * subclass inflates the layout and binds the views.
 */
public class ShippingModule extends RelativeLayout implements BaseCheckoutActivity.DeliveryModule {

    public LinearLayout shippingModuleLayout;
    public HashMap shippingMap;
    public ShippingPresenter presenter;
    /** The pickup store chosen for a collect-in-store option; kept for the options bound later. */
    public CollectOnZenmeroInfo collectOnZenmeroInfo;

    public ShippingModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void update(CheckoutResponse response, BaseCheckoutActivity host) {
        bindFreights(response.getSellerFreightItems(), host);
    }

    /** One group of freight options per seller. */
    @Override
    public void bindFreights(List<SellerFreightItem> sellerFreightItems, CheckoutHost host) {
        shippingModuleLayout.removeAllViews();
        for (SellerFreightItem item : sellerFreightItems) {
            ShippingGroupView group = new ShippingGroupView(getContext());
            group.bind(item, collectOnZenmeroInfo);
            shippingModuleLayout.addView(group);
        }
    }
}
