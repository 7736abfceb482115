/*
 * Binds OrderCartItemView to its layout through the AndroidAnnotations notifier. The constructor
 * registers the view as a listener on its own notifier. onFinishInflate then inflates the layout
 * into the view once and notifies. onViewChanged looks up each child by id, fills the parent's
 * fields and creates the presenter. Until onFinishInflate has run, every view field and the
 * presenter are null.
 */
package orderitemsscreen;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.stamp.SkuCouponStamp;

import com.shoestock.R;

import benefit.BenefitsView;
import cartitem.CartItemPresenter;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates R.layout.view_order_cart_item into itself the first time onFinishInflate runs.
 */
public final class OrderCartItemView_ extends OrderCartItemView
        implements HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public boolean inflated = false;
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public OrderCartItemView_(Context context) {
        super(context);
        // Swapping in this view's notifier makes the static registration land on it; restoring the
        // previous one afterwards leaves any notifier another view is using untouched.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups search only this view's own tree.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate from inflating the layout again and duplicating
        // the children.
        if (!inflated) {
            inflated = true;
            LinearLayout.inflate(getContext(), R.layout.view_order_cart_item, this);
            // Notification must follow inflation, since onViewChanged finds the views among the
            // children just added.
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        container = (NStyleLinearLayout) hasViews.internalFindViewById(R.id.order_cart_item_container);
        benefitModule = (BenefitsView) hasViews.internalFindViewById(R.id.order_cart_item_benefits);
        couponStamp = (SkuCouponStamp) hasViews.internalFindViewById(R.id.order_cart_item_coupon_stamp);
        imageView = (ImageView) hasViews.internalFindViewById(R.id.order_cart_item_image);
        nameView = (NStyleTextView) hasViews.internalFindViewById(R.id.order_cart_item_name);
        priceView = (NStyleTextView) hasViews.internalFindViewById(R.id.order_cart_item_price);
        sellerView = (NStyleTextView) hasViews.internalFindViewById(R.id.order_cart_item_seller);
        skuView = (NStyleTextView) hasViews.internalFindViewById(R.id.order_cart_item_sku);
        quantityView = (NStyleTextView) hasViews.internalFindViewById(R.id.order_cart_item_quantity);
        customContainer = (LinearLayout) hasViews.internalFindViewById(R.id.order_cart_item_customs);
        personalizationView = (NStyleTextView) hasViews.internalFindViewById(R.id.order_cart_item_personalization);
        giftWrappingView = (NStyleTextView) hasViews.internalFindViewById(R.id.order_cart_item_gift_wrapping);
        // Built last, after every field has been assigned.
        presenter = new CartItemPresenter(this);
    }
}
