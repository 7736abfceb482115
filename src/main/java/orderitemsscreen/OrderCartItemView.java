/*
 * Read-only row for one order item: the abstract view declares public view fields that a subclass
 * fills after inflating its layout, and setters that write resource-formatted text or an image
 * into them. Every setter dereferences its field, so it may be called only after binding has set
 * the views. The seller, personalization and gift wrapping setters also make their view visible,
 * so those rows appear only for items that call them.
 */
package orderitemsscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.talbetra.core.image.ImageUtils;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.stamp.SkuCouponStamp;

import com.shoestock.R;

import benefit.BenefitsView;
import cartitem.CartItemPresenter;

/**
 * One item of the order, read only: picture, name, price, seller, quantity, its variations,
 * personalization, gift wrapping and benefits. The generated subclass inflates and binds it.
 */
public abstract class OrderCartItemView extends LinearLayout {

    public NStyleLinearLayout container;
    /**
     * The subclass creates it once the views are bound, passing this view as its argument.
     */
    public CartItemPresenter presenter;
    public BenefitsView benefitModule;
    public SkuCouponStamp couponStamp;
    public ImageView imageView;
    public NStyleTextView nameView;
    public NStyleTextView priceView;
    public NStyleTextView sellerView;
    public NStyleTextView skuView;
    public NStyleTextView quantityView;
    public LinearLayout customContainer;
    public NStyleTextView personalizationView;
    public NStyleTextView giftWrappingView;

    public OrderCartItemView(Context context) {
        super(context);
    }

    public OrderCartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSku(String sku) {
        skuView.setText(getContext().getString(R.string.order_item_sku, sku));
    }

    public void setQuantity(int quantity) {
        quantityView.setText(getContext().getString(R.string.order_item_quantity, quantity));
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setPrice(String price) {
        priceView.setText(price);
    }

    public void setImage(String path) {
        // Loading is delegated to ImageUtils with the path as given.
        ImageUtils.INSTANCE.loadImageInto(path, imageView);
    }

    public void setSellerName(String sellerName) {
        sellerView.setText(getContext().getString(R.string.order_item_seller, sellerName));
        sellerView.setVisibility(View.VISIBLE);
    }

    /**
     * Each call appends a new text row and nothing removes earlier ones, so binding the same view
     * again adds duplicates.
     */
    public void addCustom(String text) {
        NStyleTextView row = new NStyleTextView(getContext());
        row.setText(text);
        customContainer.addView(row);
    }

    /**
     * labels and price fill the two arguments of the order_item_personalization template, in that
     * order.
     */
    public void showPersonalization(String labels, String price) {
        personalizationView.setText(getContext().getString(R.string.order_item_personalization, labels, price));
        personalizationView.setVisibility(View.VISIBLE);
    }

    public void showGiftWrapping(String price) {
        giftWrappingView.setText(getContext().getString(R.string.order_item_gift_wrapping, price));
        giftWrappingView.setVisibility(View.VISIBLE);
    }
}
