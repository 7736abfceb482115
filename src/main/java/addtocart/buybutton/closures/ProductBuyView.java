/*
 * Product buy area that turns add-to-cart results into UI. addToCart either defers to the
 * ButtonListener or sends the current SKU and its personalizations to the injected presenter,
 * which answers through render. render plays the button's progress and success animations and
 * shows the success, error or retry dialogs; the retry button calls addToCart again. None of this
 * class's methods assign sku, viewModel or canAddToCart, so the view's holder must set them, and
 * bind must run before addToCart so that the listener and compact mode are in place.
 */
package addtocart.buybutton.closures;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import br.com.talbetra.feature_logger.logger.LoggerWrap;
import br.com.talbetra.model.domain.torderel.ItemClosenessDomain;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.custom.utils.NStyleUtils;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

import app.cart.addtocart.AddToCartContract;
import app.cart.addtocart.AddToCartItem;
import app.cart.addtocart.AddToCartItemMapperKt;
import app.cart.addtocart.AddToCartView;

import productlist.dordetro.AddToCartResult;

import com.shoestock.R;

import app.deeplink2.DeepLinkKt;
import app.dialog2.DialogClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import app.di.service.ServiceLocator;

import logging.AddToCartError;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain;
import talbetra.com.napps.pdp.domain.SkuDomain;

import org.jetbrains.annotations.NotNull;

public class ProductBuyView extends LinearLayout implements ContextProvider, AddToCartView {
    public static final int INIT_FLAG;
    public LinearLayout buttonContainer;
    public LinearLayout contentContainer;
    public LinearLayout detailsContainer;
    public NStyleTextView discountLabel;
    public NStyleTextView installmentLabel;
    public NStyleTextView originalPriceLabel;
    public NStyleTextView priceLabel;
    public NStyleTextView promotionLabel;
    public NStyleTextView shippingLabel;
    public ButtonListener listener;
    public final Lazy<LoggerWrap> logger = ServiceLocator.inject(LoggerWrap.class);
    /**
     * Resolved lazily through DeferredAction tag 0, which passes this view as the injection
     * parameter; the presenter is first needed inside addToCart.
     */
    public final Lazy<AddToCartContract> presenter = ServiceLocator.injectWithParameters(AddToCartContract.class, null, new DeferredAction(this, 0));
    public ArrayList<ProductPersonalizationDomain> personalizations;
    public ProgressButton buyButton;
    /**
     * When this is false, every addToCart call goes to listener.onAddToCartClicked and never
     * reaches the presenter.
     */
    public boolean canAddToCart;
    public androidx.core.util.Consumer<SkuDomain> viewModel;
    public SkuDomain sku;
    /**
     * Set to true in the constructor. When true, a success plays the button's success animation
     * and BuyAnimationListener finishes the flow; when false, the animation is skipped and the
     * result is acted on at once.
     */
    public boolean showProgress;
    /**
     * In compact mode bind hides the content area, and addToCart defers to the listener instead of
     * calling the presenter.
     */
    public boolean compactMode = false;
    public boolean enabled = true;
    public String typeProduct = "";

    /**
     * The cast happens while the view is constructed, so any context that is not a BaseActivity
     * throws ClassCastException at inflation.
     */
    public final BaseActivity activity = (BaseActivity) getContext();

    static {
        INIT_FLAG = 0;
    }

    public ProductBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.showProgress = true;
    }

    @Override
    public void render(@NotNull AddToCartResult state) {
        if (state instanceof AddToCartResult.Success) {
            AddToCartItem item = ((AddToCartResult.Success) state).getAddToCartItem();
            // The cart icon is refreshed before the branch, so it updates in both the animated and
            // the immediate paths.
            activity.updateCartIcon();
            if (!showProgress) {
                // Same BUY_TAKE_DISCOUNT split as BuyAnimationListener.onEnd, except that here a
                // null listener means nothing is shown for a discount item.
                if (item.getItemCloseness().getPromotionType().equals("BUY_TAKE_DISCOUNT")) {
                    if (this.listener != null) {
                        this.listener.onTordeRelDiscountRequested(item.getItemCloseness());
                    }
                } else {
                    showAddedToCartDialog();
                }
            } else {
                buyButton.startSuccessAnimation(new BuyAnimationListener(this, item));
            }
            // onAddedToCart is called after either path and receives the sku field, not the item
            // from the result.
            ButtonListener buttonListener = this.listener;
            if (buttonListener != null) {
                buttonListener.onAddedToCart(sku);
            }
        } else if (state instanceof AddToCartResult.Idle) {
            // Idle means a request is in flight, so the button shows progress; each error branch
            // below stops it.
            buyButton.startProgress();
        } else if (state instanceof AddToCartResult.Error) {
            // The error carries a string resource id, which goes straight to setMessage.
            int messageRes = ((AddToCartResult.Error) state).getId();
            buyButton.stopProgress();
            trackInvalidSku();
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
            String goToCart = getContext().getString(R.string.go_to_cart);
            String title = getContext().getString(R.string.ops_title);
            builder.setTitle(title);
            builder.setCancelable(true);
            builder.setMessage(messageRes);
            // Although this is an error, the dialog's positive button opens the cart.
            builder.setPositiveButton(goToCart, (dialog, which) -> DeepLinkKt.openCart(getContext()));
            builder.show();
        } else if (state instanceof AddToCartResult.ErrorList) {
            AddToCartResult.ErrorList failure = (AddToCartResult.ErrorList) state;
            Context context = getContext();
            List<br.com.talbetra.model.Error> errors = failure.getErrors();
            // Only the last error in the list is shown; an empty list throws
            // IndexOutOfBoundsException here.
            String message = AnalyticsTracker.getErrorMessage(errors.get(errors.size() - 1), context);
            buyButton.stopProgress();
            trackInvalidSku();
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
            String ok = getContext().getString(R.string.ok);
            String title = getContext().getString(R.string.ops_title);
            builder.setTitle(title);
            builder.setCancelable(true);
            builder.setMessage(message);
            builder.setPositiveButton(ok, null);
            builder.show();
        } else {
            // Every other state is handled as a network failure: it is logged, and the dialog
            // offers a retry.
            String networkError = getContext().getString(R.string.network_error);
            logger.getValue()
                    .sendInfo(getClass(), "Error when add item the cart", new AddToCartError(networkError), Collections.emptyList());
            buyButton.stopProgress();
            // Retry calls addToCart again, which checks canAddToCart and compactMode again before
            // it reaches the presenter.
            DialogInterface.OnClickListener retryListener = (dialog, which) -> addToCart();
            trackInvalidSku();
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
            String title = getContext().getString(R.string.ops_title);
            builder.setTitle(title);
            // The dialog can't be cancelled, so the user must choose try again or cancel.
            builder.setCancelable(false);
            builder.setMessage(networkError);
            builder.setPositiveButton(getContext().getString(R.string.try_again), retryListener);
            builder.setNegativeButton(R.string.cancel, null);
            try {
                builder.show();
            } catch (Exception e1) {
                // A failure to show the dialog is ignored.
            }
        }
    }

    public void bind(SkuDomain sku, boolean compactMode, ButtonListener listener) {
        this.compactMode = compactMode;
        this.listener = listener;
        // viewModel must be assigned before bind; otherwise accept throws NullPointerException.
        this.viewModel.accept(sku);
        if (this.compactMode) {
            this.contentContainer.setVisibility(GONE);
            // In compact mode -1 is MATCH_PARENT width with a fixed 150 px height, and the method
            // returns before the margin code below.
            this.buyButton.setLayoutParams(new LinearLayout.LayoutParams(-1, 150));
            return;
        }
        this.contentContainer.setVisibility(VISIBLE);
        // 4 dp is converted at the screen density and applied as all four margins on the button's
        // existing layout params.
        final int convertDpToPixel = NStyleUtils.convertDpToPixel(getResources().getDisplayMetrics().density, "4");
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.buyButton.getLayoutParams();
        layoutParams.setMargins(convertDpToPixel, convertDpToPixel, convertDpToPixel, convertDpToPixel);
        this.buyButton.setLayoutParams(layoutParams);
    }

    /**
     * canAddToCart false or compact mode hands the click to the listener. Otherwise a set sku goes
     * to the presenter, while a null sku is tracked as invalid and a warning dialog is shown.
     */
    public void addToCart() {
        if (this.canAddToCart) {
            if (this.compactMode) {
                // In compact mode with a null listener nothing happens, because no other branch
                // runs.
                ButtonListener buttonListener = this.listener;
                if (buttonListener != null) {
                    buttonListener.onAddToCartClicked();
                    return;
                }
            } else {
                SkuDomain skuDomain = this.sku;
                if (skuDomain != null) {
                    // A null personalizations list is replaced by an empty one, so the presenter
                    // always receives a list.
                    this.presenter.getValue().addToCart(AddToCartItemMapperKt.fromSkuDomain(skuDomain), this.personalizations != null ? this.personalizations : new ArrayList<>());
                    return;
                }
                trackInvalidSku();
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
                String title = getContext().getString(R.string.warn);
                builder.setTitle(title);
                builder.setCancelable(true);
                String message = getContext().getString(R.string.add_to_cart_invalid_sku);
                builder.setMessage(message);
                builder.setPositiveButton(getContext().getString(R.string.ok), null);
                builder.show();
                return;
            }
        } else {
            ButtonListener buttonListener2 = this.listener;
            if (buttonListener2 != null) {
                buttonListener2.onAddToCartClicked();
            }
        }
    }

    public final void trackInvalidSku() {
        // Logs the comprarDetalhe event labelled Invalido; showAddedToCartDialog logs the same
        // event labelled Valido.
        AnalyticsTracker.trackEvent(getContext(), "comprarDetalhe", this.typeProduct, "Invalido");
    }

    public final void showAddedToCartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        String goToCart = getContext().getString(R.string.go_to_cart);
        String stay = getContext().getString(R.string.add_to_cart_stay);
        AnalyticsTracker.trackEvent(getContext(), "comprarDetalhe", this.typeProduct, "Valido");
        String title = getContext().getString(R.string.add_to_cart_title);
        builder.setTitle(title);
        builder.setCancelable(true);
        String message = getContext().getString(R.string.add_to_cart_message);
        builder.setMessage(message);
        // The positive button's handler gets this view and tag 1; the negative button has no
        // listener, so it just closes the dialog.
        builder.setPositiveButton(goToCart, new DialogClickListener(this, 1));
        builder.setNegativeButton(stay, null);
        try {
            // Stack the dialog buttons vertically, aligned to the right.
            LinearLayout parent = (LinearLayout) builder.show().getButton(DialogInterface.BUTTON_POSITIVE).getParent().getParent();
            parent.setOrientation(LinearLayout.VERTICAL);
            parent.setGravity(Gravity.RIGHT);
        } catch (Exception e1) {
            // The button layout is left unchanged when it can't be adjusted.
        }
    }

    /**
     * The added-to-cart dialog's "go to cart" choice.
     */
    public void onDialogConfirmed() {
        DeepLinkKt.openCart(getContext());
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setTypeProduct(String typeProduct) {
        this.typeProduct = typeProduct;
    }

    public interface ButtonListener {
        /**
         * Called when a BUY_TAKE_DISCOUNT item is added, in place of the added-to-cart dialog.
         */
        void onTordeRelDiscountRequested(ItemClosenessDomain closeness);

        void onAddedToCart(SkuDomain sku);

        void onAddToCartClicked();
    }
}
