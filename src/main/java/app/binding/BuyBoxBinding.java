package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import talbetra.com.napps.addtocart.buybutton.BuyButtonLayout_;
import talbetra.com.napps.attributes.AttributeSelectorView;
import talbetra.com.napps.pdp.chronometer.module.BuyBoxTimer_;
import talbetra.com.napps.pdp.personalization.PersonalizationEditButtonView;
import talbetra.com.napps.pdp.stock.InStockView_;
import talbetra.com.napps.seller.SellerView;

/**
 * Keeps references to the buy box layout, which contains seller, stock, attribute selection,
 * progress and error views.
 */
public final class BuyBoxBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final BuyButtonLayout_ buyButtonLayout;

    @NonNull
    public final BuyBoxTimer_ buyBoxTimer;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final SellerView sellerView;

    @NonNull
    public final InStockView_ inStockView;

    @NonNull
    public final AttributeSelectorView attributeSelectorView;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NStyleTextView textView;

    @NonNull
    public final NStyleTextView secondTextView;

    @NonNull
    public final PersonalizationEditButtonView personalizationEditButtonView;

    /**
     * view and errorHomeLayout are accepted but not stored. errorHomeLayout shares the
     * RelativeLayout type with rootView, so swapping the two still compiles. The two LinearLayout
     * arguments and the two NStyleTextView arguments are also told apart only by order.
     */
    public BuyBoxBinding(@NonNull RelativeLayout rootView, @NonNull BuyButtonLayout_ buyButtonLayout,
            @NonNull BuyBoxTimer_ buyBoxTimer, @NonNull LinearLayout chameleonCPContainer,
            @NonNull SellerView seller, @NonNull View view, @NonNull InStockView_ inStockViewSummary,
            @NonNull AttributeSelectorView attributeSelectorView,
            @NonNull LinearLayout moduleExpressSecondetteTvContainer,
            @NonNull ProgressBar progressSkuCard, @NonNull NStyleTextView errorTextView,
            @NonNull NStyleTextView messageErrorTextView, @NonNull RelativeLayout errorHomeLayout,
            @NonNull PersonalizationEditButtonView editButtonDestinationLayout) {
        this.rootView = rootView;
        this.buyButtonLayout = buyButtonLayout;
        this.buyBoxTimer = buyBoxTimer;
        // linearLayout receives chameleonCPContainer, sellerView receives seller, and inStockView
        // receives inStockViewSummary.
        this.linearLayout = chameleonCPContainer;
        this.sellerView = seller;
        this.inStockView = inStockViewSummary;
        this.attributeSelectorView = attributeSelectorView;
        // secondLinearLayout receives moduleExpressSecondetteTvContainer, and progressBar receives
        // progressSkuCard.
        this.secondLinearLayout = moduleExpressSecondetteTvContainer;
        this.progressBar = progressSkuCard;
        // textView receives errorTextView, secondTextView receives messageErrorTextView, and
        // personalizationEditButtonView receives editButtonDestinationLayout.
        this.textView = errorTextView;
        this.secondTextView = messageErrorTextView;
        this.personalizationEditButtonView = editButtonDestinationLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
