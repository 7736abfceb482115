/*
 * Finishes an add-to-cart once ProductBuyView's success animation ends: an item with promotion
 * type BUY_TAKE_DISCOUNT goes to the view's listener, and any other item gets the added-to-cart
 * dialog.
 */
package addtocart.buybutton.closures;

import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

import app.cart.addtocart.AddToCartItem;

public class BuyAnimationListener implements ProgressButton.OnAnimationListener {

    public final AddToCartItem item;
    public final ProductBuyView view;

    public BuyAnimationListener(final ProductBuyView view, final AddToCartItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
        if (item.getItemCloseness().getPromotionType().equals("BUY_TAKE_DISCOUNT")) {
            // The listener is read here without a null check, so it must be set through bind
            // before the animation finishes.
            view.listener.onTordeRelDiscountRequested(item.getItemCloseness());
            return;
        }

        view.showAddedToCartDialog();
    }

}
