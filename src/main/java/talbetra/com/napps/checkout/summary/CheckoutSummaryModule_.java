/*
 * Builds the checkout summary view, which binds the order-items button, the summary item list and
 * the footer text after inflation. A click on the button rebuilds, from checkoutResponse, the gift
 * promotions the shopper picked. It then opens OrderItemsActivity_ with them and the seller
 * freight items, and records an analytics tap. The footer shows the checkout_footer_info string
 * with a bold black span, or is hidden when that string is empty.
 */
package talbetra.com.napps.checkout.summary;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.utils.StyleUtils;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.shoestock.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import talbetra.com.napps.checkout.orderitems.OrderItemsActivity_;
import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.Promotion;
import talbetra.com.napps.model.gift.GiftProduct;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import summary.BaseSummaryView;

public final class CheckoutSummaryModule_ extends BaseSummaryView
        implements HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public boolean inflated = false;
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public CheckoutSummaryModule_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Registers this view with its own notifier while that notifier is the current one.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            LinearLayout.inflate(getContext(), R.layout.module_checkout_summary, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        orderItemsButton = (NStyleButton) hasViews.internalFindViewById(R.id.summary_order_items_button);
        summaryItems = (LinearLayout) hasViews.internalFindViewById(R.id.summary_items);
        footerInfoText = (NStyleTextView) hasViews.internalFindViewById(R.id.checkout_footer_info);
        Button button = orderItemsButton;
        // The click handler is attached only when the inflated layout has the order-items button.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckoutSummaryModule_ module = CheckoutSummaryModule_.this;
                    CheckoutResponse response = module.checkoutResponse;
                    // A click does nothing until a response with a benefit is present.
                    if (response != null && response.getBenefit() != null) {
                        Iterable<Promotion> promotions = module.checkoutResponse.getBenefit().getPromotions();
                        Iterable<Promotion> selectedGiftItems = module.checkoutResponse.getSelectedGiftItems();
                        ArrayList<Promotion> selectedPromotions = new ArrayList<>();
                        // Each selected gift entry is matched to the benefit's promotions by
                        // promotion id. Objects.equals makes two null ids match too, and with no
                        // promotions an entry adds nothing.
                        if (selectedGiftItems != null) {
                            for (Promotion selected : selectedGiftItems) {
                                if (promotions == null) {
                                    continue;
                                }
                                List<Promotion> matching = new ArrayList<>();
                                for (Promotion promotion : promotions) {
                                    if (Objects.equals(promotion.getPromotionId(), selected.getPromotionId())) {
                                        matching.add(promotion);
                                    }
                                }
                                // Copies each matching promotion, keeping only the gift items whose sku was selected.
                                for (Promotion promotion : matching) {
                                    // Fresh gift lists mean that adding the kept gifts never
                                    // changes the promotion held by the benefit.
                                    Promotion copy = new Promotion();
                                    copy.setProperties(promotion.getProperties());
                                    copy.setGiftItems(new ArrayList<>());
                                    copy.setSelectedGiftSkus(new ArrayList<>());
                                    // Example: the promotion offers gifts with skus A, B and C,
                                    // and the selected entry lists B. The copy then holds only the
                                    // B gift, with selectedGiftSkus ["B"]. The break adds a gift
                                    // at most once even if its sku is listed twice. Both
                                    // getGiftItems and getGiftSkus are iterated without a null
                                    // check.
                                    for (GiftProduct giftProduct : promotion.getGiftItems()) {
                                        boolean skuSelected = false;
                                        for (String sku : selected.getGiftSkus()) {
                                            if (Objects.equals(sku, giftProduct.getSku())) {
                                                skuSelected = true;
                                                break;
                                            }
                                        }
                                        if (skuSelected) {
                                            copy.getGiftItems().add(giftProduct);
                                            copy.getSelectedGiftSkus().add(giftProduct.getSku());
                                        }
                                    }
                                    // A copy is added even when no sku matched, in which case both
                                    // of its lists are empty.
                                    selectedPromotions.add(copy);
                                }
                            }
                        }
                        // Without seller freight items no screen opens and no tap is sent, and the
                        // gift list built above is dropped.
                        if (module.checkoutResponse.getSellerFreightItems() != null) {
                            Context context = module.getContext();
                            // The activity enters with transition_in_up and the current screen
                            // leaves with transition_none.
                            new OrderItemsActivity_.IntentBuilder(context).withGifts(selectedPromotions)
                                    .withSellerFreightItems(module.checkoutResponse.getSellerFreightItems()).start()
                                    .withAnimation(R.anim.transition_in_up, R.anim.transition_none);
                            BaseAnalytics_.getInstance_(module.getContext()).sendTap("Checkout", "Ver_itens_pedido");
                        }
                    }
                }
            });
        }
        String footerInfo = getContext().getString(R.string.checkout_footer_info);
        // A null or empty footer string hides the text view (8 is View.GONE) and ends binding
        // here.
        if (TextUtils.isNullOrEmpty(footerInfo)) {
            footerInfoText.setVisibility(8);
            return;
        }
        // 0 is View.VISIBLE.
        footerInfoText.setVisibility(0);
        SpannableString spannable = new SpannableString(footerInfo);
        // Characters 19 through 38 are bolded in blackColor, and flag 33 is
        // SPAN_INCLUSIVE_EXCLUSIVE. The footer string must be at least 39 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        spannable.setSpan(StyleUtils.getBoldStyleSpan(getContext(), androidx.core.content.ContextCompat.getColor(getContext(), R.color.blackColor)), 19, 39, 33);
        footerInfoText.setText(spannable);
    }
}
