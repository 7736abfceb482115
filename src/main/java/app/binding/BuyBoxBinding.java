/*
 * Binds an already inflated buy-box layout. bind looks up thirteen required children by id,
 * stopping at the first one missing. It then passes them, together with the root cast to
 * RelativeLayout, to the constructor. The final fields give typed access to the found children,
 * and getRoot returns the RelativeLayout root. Callers inflate the layout themselves and hand its
 * root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shoestock.R;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import talbetra.com.napps.addtocart.buybutton.BuyButtonLayout_;
import talbetra.com.napps.attributes.AttributeSelectorView;
import talbetra.com.napps.pdp.chronometer.module.BuyBoxTimer_;
import talbetra.com.napps.pdp.personalization.PersonalizationEditButtonView;
import talbetra.com.napps.pdp.stock.InStockView_;
import talbetra.com.napps.seller.SellerView;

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
     * Arguments are positional, and several share a type: two LinearLayouts, two NStyleTextViews
     * and two RelativeLayouts including the root. A swapped pair therefore compiles, so bind's
     * argument order must match this parameter order exactly.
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
        // Receives chameleon_cp_container from bind.
        this.linearLayout = chameleonCPContainer;
        this.sellerView = seller;
        this.inStockView = inStockViewSummary;
        this.attributeSelectorView = attributeSelectorView;
        // Receives module_express_secondette_tv_container from bind. Both this field and
        // linearLayout are LinearLayouts, so only argument position tells them apart.
        this.secondLinearLayout = moduleExpressSecondetteTvContainer;
        this.progressBar = progressSkuCard;
        // textView gets error_text_view and secondTextView gets message_error_text_view, the tenth
        // and eleventh lookups in bind.
        this.textView = errorTextView;
        this.secondTextView = messageErrorTextView;
        this.personalizationEditButtonView = editButtonDestinationLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds an already inflated attribustes_modal root. A missing view is reported by its id name.
     */
    @NonNull
    public static BuyBoxBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, which is the one reported if the block is left
        // by break.
        int id;
        // Lookups run in this fixed order, and each null result breaks out of the block. If both
        // seller and view were absent, only seller would be named, because it is checked first.
        missingId: {
            // findChildViewById is generic, so the assignment casts to the declared type. A view
            // with this id but of another class would throw ClassCastException instead of the
            // missing-view error.
            id = R.id.buy_button_layout;
            BuyButtonLayout_ buyButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyButtonLayout == null) {
                break missingId;
            }

            id = R.id.buy_box_timer;
            BuyBoxTimer_ buyBoxTimer = ViewBindings.findChildViewById(rootView, id);
            if (buyBoxTimer == null) {
                break missingId;
            }

            id = R.id.chameleon_cp_container;
            LinearLayout chameleonCPContainer = ViewBindings.findChildViewById(rootView, id);
            if (chameleonCPContainer == null) {
                break missingId;
            }

            id = R.id.seller;
            SellerView seller = ViewBindings.findChildViewById(rootView, id);
            if (seller == null) {
                break missingId;
            }

            // The plain View typed under id view accepts any view class. Only its absence aborts
            // the bind, as with every other lookup here.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.in_stock_view_summary;
            InStockView_ inStockViewSummary = ViewBindings.findChildViewById(rootView, id);
            if (inStockViewSummary == null) {
                break missingId;
            }

            id = R.id.attribute_selector_view;
            AttributeSelectorView attributeSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (attributeSelectorView == null) {
                break missingId;
            }

            id = R.id.module_express_secondette_tv_container;
            LinearLayout moduleExpressSecondetteTvContainer = ViewBindings.findChildViewById(rootView, id);
            if (moduleExpressSecondetteTvContainer == null) {
                break missingId;
            }

            id = R.id.progress_sku_card;
            ProgressBar progressSkuCard = ViewBindings.findChildViewById(rootView, id);
            if (progressSkuCard == null) {
                break missingId;
            }

            id = R.id.error_text_view;
            NStyleTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.message_error_text_view;
            NStyleTextView messageErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageErrorTextView == null) {
                break missingId;
            }

            id = R.id.error_home_layout;
            RelativeLayout errorHomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorHomeLayout == null) {
                break missingId;
            }

            id = R.id.edit_button_destination_layout;
            PersonalizationEditButtonView editButtonDestinationLayout = ViewBindings.findChildViewById(rootView, id);
            if (editButtonDestinationLayout == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed. The cast requires the passed root
            // to be a RelativeLayout; any other root type throws ClassCastException here.
            return new BuyBoxBinding((RelativeLayout) rootView, buyButtonLayout, buyBoxTimer,
                    chameleonCPContainer, seller, view, inStockViewSummary, attributeSelectorView,
                    moduleExpressSecondetteTvContainer, progressSkuCard, errorTextView,
                    messageErrorTextView, errorHomeLayout, editButtonDestinationLayout);
        }
        // Turns the int id into its resource name for the message. For example, the message ends
        // in id/progress_sku_card when the progress bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
