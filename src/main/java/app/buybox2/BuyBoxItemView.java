/*
 * Builds a buy-box item view whose children are inflated lazily and then bound through the
 * AndroidAnnotations view-changed mechanism. The constructor registers this view as a listener on
 * its own notifier. onFinishInflate inflates the layout into the view once and fires the notifier,
 * which calls onViewChanged to fill the inherited seller name, price, buy button and shipping
 * fields. The shipping label then passes clicks to clickSettable when one is set.
 */
package app.buybox2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import talbetra.com.napps.addtocart.buybutton.BuyButtonModule;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class BuyBoxItemView extends ProductBuyBox
        implements HasViews, ViewChangedListener {

    public boolean inflated = false;
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public BuyBoxItemView(Context context) {
        super(context);

        // Makes this view's notifier the current one for a moment, so the static register call
        // attaches to it. It then restores the previous notifier so any view being built around
        // this one keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second inflate if onFinishInflate runs again, which would otherwise add
        // a duplicate set of children.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.view_buybox_item_view, this);
            // Fired after inflating, so the lookups in onViewChanged can find the new children.
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSellerName = (NStyleTextView)hasViews.internalFindViewById(R.id.buybox_seller_name);
        mSellerPrice = (NStyleTextView)hasViews.internalFindViewById(R.id.buybox_seller_price);
        mBuyBoxButton = (BuyButtonModule)hasViews.internalFindViewById(R.id.buy_box_button_module);

        mShippingCalculateButton = (NStyleTextView)hasViews
                .internalFindViewById(R.id.buybox_seller_query_shipping);

        // The lookup returns null when the layout has no view with this id, so the listener is
        // attached only if the view exists.
        if (mShippingCalculateButton != null) {
            mShippingCalculateButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // clickSettable is read at click time, so setting it after inflation still
                    // takes effect. While it is null, a click does nothing.
                    if (clickSettable != null)
                        clickSettable.setClick(BuyBoxItemView.this);
                }
            });
        }

    }
}
