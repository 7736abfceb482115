/*
 * Renders one cart item row and connects it to the cart actions for that item. The constructor
 * fetches the REST client and image utilities while this view's own notifier is current, and
 * registers the view on that notifier. The first onFinishInflate then inflates cart_item_view into
 * this view and fires the notifier, which calls onViewChanged. onViewChanged looks up the child
 * views, attaches the remove, personalization, gift-wrap and header click handlers, and builds the
 * CartItemPresenter. The click handlers read the presenter, item and zipCode only when tapped, so
 * those must be set by then.
 */
package talbetra.com.napps.cart;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import cartitems.CartActionsListener;
import cartitems.CartItemPresenter;
import cartitems.CartHeaderClickListener;
import cartitems.RemoveItemClickListener;

import com.shoestock.R;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.OnViewChangedListener;

import app.di.service.ServiceLocator;

public final class CartItemView_ extends CartItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is inflated and the views are bound only on the first onFinishInflate.
     * Later calls go straight to the superclass.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Owned by this instance; listeners registered while it was the current notifier are the ones
     * called from onFinishInflate.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CartItemView_(Context context, CartActionsListener cartClickListener) {
        super(context, cartClickListener);
        init_();
    }

    /**
     * replaceNotifier returns the notifier that was current. This view registers itself while its
     * own notifier is current, so onViewChanged is tied to this instance. Restoring the previous
     * notifier afterwards leaves any enclosing view's registrations untouched.
     */
    private void init_() {
        // Swap in this view's notifier while dependencies are injected, then restore the previous one
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        this.restClient = RestClient_.getInstance_(getContext());
        this.imageUtils = ServiceLocator.getImageUtils(getContext());

        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's type must match the real view type, or a ClassCastException
        // is thrown where the result is assigned.
        return (T)findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the inflated children before the notifier fires, so
            // the lookups in onViewChanged can find them.
            inflate(getContext(), R.layout.cart_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id. The size, color, containerAround
        // and bottomLayout views are held only in locals and are not kept.
        skuCoupon = hasViews.internalFindViewById(R.id.skc_coupon);
        image = hasViews.internalFindViewById(R.id.cart_item_img);
        name = hasViews.internalFindViewById(R.id.cart_item_name);
        priceForRegularPayment = hasViews.internalFindViewById(R.id.cart_item_price);
        priceForItlPayment = hasViews.internalFindViewById(R.id.cart_item_ref);
        NStyleTextView size = hasViews.internalFindViewById(R.id.cart_item_size);
        NStyleTextView color = hasViews.internalFindViewById(R.id.cart_item_color);
        clearCartImageButton = hasViews.internalFindViewById(R.id.cart_item_remove);
        sellerView = hasViews.internalFindViewById(R.id.cart_item_seller);

        quantitySpinner = hasViews.internalFindViewById(R.id.cart_item_qtd);
        LinearLayout containerAround = hasViews.internalFindViewById(R.id.cart_item_container);
        LinearLayout bottomLayout = hasViews.internalFindViewById(R.id.cart_item_bottom_layout);
        customLayout = hasViews.internalFindViewById(R.id.cart_item_custom_layout);
        multiplusView = hasViews.internalFindViewById(R.id.cart_item_multiplus);
        quantitySpinnerLayout = hasViews.internalFindViewById(R.id.cart_quantity_spinner_layout);
        headerContainer = hasViews.internalFindViewById(R.id.header_container);

        countLayout = hasViews.internalFindViewById(R.id.gift_value_layout);
        countValue = hasViews.internalFindViewById(R.id.gift_value);
        cartSwitch = hasViews.internalFindViewById(R.id.cart_switch_gift);
        switchLayout = hasViews.internalFindViewById(R.id.gift_layout);
        giftDivider = hasViews.internalFindViewById(R.id.gift_divider);

        priceLayout = hasViews.internalFindViewById(R.id.item_personalization);
        priceDetailed = hasViews.internalFindViewById(R.id.personalization_items);
        personalizationDetailed = hasViews.internalFindViewById(R.id.personalization_value);
        removePersonalization = hasViews.internalFindViewById(R.id.personalization_remove);
        sellerProductsLink = hasViews.internalFindViewById(R.id.seller_products_link_in_cart);

        // Removal only happens through the positive button's RemoveItemClickListener. Cancel has a
        // null listener, and because the dialog is cancelable, back or an outside tap closes it
        // without removing the item.
        if (clearCartImageButton != null) {
            clearCartImageButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                            .setTitle(getContext().getString(R.string.warning_title)).setCancelable(true)
                            .setMessage(getContext().getString(R.string.remove_cart_item))
                            .setPositiveButton(getContext().getString(R.string.dialog_remove),
                                    new RemoveItemClickListener(CartItemView_.this)
                            )
                            .setNegativeButton(getContext().getString(R.string.dialog_cancel), null)
                            .show();
                }
            });
        }

        if (removePersonalization != null) {
            removePersonalization.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    BaseAnalytics_.getInstance_(getContext())
                            .sendTap("Carrinho", "RemoverPersona");
                    // cartItemPresenter is read when the view is tapped rather than when the
                    // listener is created, so the assignment further down has already happened by
                    // then.
                    cartItemPresenter.removePersonalization(item, zipCode);
                }
            });
        }

        if (cartSwitch != null) {
            cartSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Copies the switch state into the item's gift-wrapping selection first, so
                    // the presenter receives the item with the new choice.
                    item.getGiftWrapping()
                            .setSelected(cartSwitch.isChecked());
                    cartItemPresenter.updateGiftWrapping(item, zipCode);
                }
            });
        }

        cartItemPresenter = new CartItemPresenter(
                restClient,
                this,
                gson.getValue()
        );

        // Unlike the views above, headerContainer is used without a null check, so the layout
        // needs a header_container id.
        headerContainer.setOnClickListener(
                new CartHeaderClickListener(this));
    }
}
