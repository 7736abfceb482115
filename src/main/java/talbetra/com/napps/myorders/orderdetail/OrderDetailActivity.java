/*
 * Builds the screen that shows one order: its status, products, cancel and return buttons, price
 * summary, address, payments, tracking stages and payment instructions for billet, deposit, OXXO
 * and cash on delivery. The class implements view interfaces, so outside callers fill the screen
 * by calling its show and add methods, and reset clears it between loads. The productViews and
 * cancelButtons maps are keyed by SKU and link addProductView with showItemCancelButton,
 * showCancelButton and showReturnButton. The status-check presenter is attached to this view in
 * onStart and detached in onStop, and checkPaymentStatus stores its subscription where onStop can
 * clear it.
 */
package talbetra.com.napps.myorders.orderdetail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import animation.ViewAnimationHelper;

import benefit.BenefitsView;

import benefitmapper.BenefitMapper;

import talbetra.com.napps.view.billet.BilletCodeView;

import br.com.talbetra.feature_pickup_store.presentation.PaymentStatusSubscriber;
import br.com.talbetra.nslongpress.view.LongPressWrapper;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.custom.utils.NStyleUtils;
import br.com.talbetra.uicomponents.text.TextUtils;

import cardbrand.CardBrandUtils;

import com.shoestock.R;

import common.CommonUtils;
import utils.CollectionUtils;
import common.CurrencyFormatter;
import app.util.FeatureToggleChecker;
import common.RmaCancelTracker;

import br.com.talbetra.banner.presentation.ui.carousel.CarouselHelper;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

import talbetra.com.napps.checkout.address.CheckoutAddressModule;
import talbetra.com.napps.checkout.payment.PaymentInfoContainer;
import talbetra.com.napps.checkout.payment.PaymentInfoView;
import talbetra.com.napps.checkout.payment.PaymentItemView;
import talbetra.com.napps.checkout.payment.PaymentModule;
import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.core.FunctionExtensionKt;
import talbetra.com.napps.fbrma.rmacancelitem.RmaCancelItemActivity_;
import talbetra.com.napps.fbrma.rmareason.RmaReasonActivity_;
import talbetra.com.napps.model.Benefit;
import talbetra.com.napps.model.checkout.Address;
import talbetra.com.napps.model.checkout.DepositData;
import br.com.talbetra.model.config.TrackingStage;
import talbetra.com.napps.model.database.Prefs_;
import talbetra.com.napps.model.myorders.Custom;
import talbetra.com.napps.model.myorders.OrderDetail;
import talbetra.com.napps.model.myorders.OrderDetailResponse;
import talbetra.com.napps.model.myorders.OrderPayment;
import talbetra.com.napps.model.myorders.OrderProduct;
import talbetra.com.napps.model.rma.RmaOrder;
import talbetra.com.napps.model.rma.RmaRule;
import talbetra.com.napps.network.api.service.ServicesRetrofit;
import talbetra.com.napps.pdp.domain.BenefitDomain;
import talbetra.com.napps.ticket.BillingSlipTicket;
import talbetra.com.napps.view.billet.BilletCodeView_;

import orderdetailui.CancelOrderClickListener;
import orderdetailui.OrderDetailPresenter;
import orderdetailui.OrderDetailView;

import orderinfo.OrderInfoPresenter;
import orderinfo.OrderInfoView;

import orderproduct.CancelItemClickListener;
import orderproduct.OrderProductItemView;
import orderproduct.OrderProductView;

import talbetra.com.napps.view.EmptyView;
import orderwidget.DepositInfoView;
import orderwidget.OrderInfoRowView;

import checkout.PaymentMethodHandler;

import paymentstatus.PaymentStatusDataSource;
import paymentstatus.StatesErrorConsumer;

import paymentstatusmapper.CheckPaymentStatusMapper;

import paymentstatusui.PaymentStatusErrorConsumer;
import paymentstatusui.StatesSchedulerTransformer;

import productitem.ProductItemPresenter;

import rxscheduler.SchedulerTransformer;

import summary.BaseSummaryView;
import summary.SummaryView;

import summarypresenter.SummaryPresenter;

import tracking.DistrictsSuccessConsumer;
import tracking.StoresSchedulerTransformer;
import tracking.TrackingStageView;
import tracking.TrackingStagesView;

import trackingaction.OpenTrackingUrlListener;

/**
 * None of the view fields or presenters are assigned in this class. Each must be set before a
 * method that dereferences it runs. Only the two maps and the two lazy injections start with a
 * value.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailView, OrderInfoView, StatesSchedulerTransformer {

    public NStyleTextView statusText;

    public NStyleTextView subtitleText;

    public NStyleLinearLayout itemsContainer;

    public BaseSummaryView summaryView;

    public CheckoutAddressModule addressModule;

    public PaymentModule paymentContainer;

    public LinearLayout contentLayout;

    public SwipeRefreshLayout refreshLayout;

    public ScrollView scrollView;

    public EmptyView errorView;

    public RelativeLayout bottomContainer;

    public NStyleTextView messageView;

    public View dividerView;

    public Button cancelAllButton;

    public TextView emptyView;

    /**
     * Used in the analytics screen name and by the retry action in showError, which reloads the
     * order with this code.
     */
    public String orderCode;

    public OrderDetailPresenter presenter;

    public OrderInfoPresenter activePresenter;

    /**
     * Its view is this activity only between onStart and onStop, and checkPaymentStatus depends on
     * that state.
     */
    public StatesErrorConsumer checkStatusPresenter;

    /**
     * Holds the tracking view that showTrackingStages built most recently. That view is also a
     * child of itemsContainer.
     */
    public TrackingStagesView trackingView;

    /**
     * Keyed by SKU and shared by showCancelButton and showReturnButton. For a given SKU, whichever
     * of them runs second reuses the button the first one inflated and replaces its click
     * listener. reset swaps in a new, empty map.
     */
    public HashMap<String, NStyleButton> cancelButtons = new HashMap<>();
    /**
     * Filled by addProductView and read by showItemCancelButton. Two products with the same SKU
     * leave only the later view in the map, so only that view can get a cancel button.
     */
    public HashMap<String, OrderProductView> productViews = new HashMap<>();

    /**
     * Both dependencies are resolved through Koin on the first getValue call, which happens inside
     * the cancel click listeners.
     */
    public final Lazy<RmaCancelTracker> tracker = org.koin.java.KoinJavaComponent.inject(RmaCancelTracker.class);
    public final Lazy<Prefs_> prefs = org.koin.java.KoinJavaComponent.inject(Prefs_.class);

    @Override
    public void init() {
        super.init();

        // Paired with unblockScreenshot in onDestroy, so screenshots stay blocked for as long as
        // this activity lives.
        FunctionExtensionKt.blockScreenshot(this);
        showOptionMenu(false);
        setToolbarIconClose(getString(R.string.style_toolbar_default));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String screenName() {
        // Java string concatenation turns a null orderCode into the text "null" here, so the code
        // should be set before analytics read this name.
        return "/minhaconta/detalhe_pedido_" + orderCode;
    }

    @Override
    public String screenClass() {
        return getClass().getSimpleName();
    }

    @Override
    public String pageType() {
        return "minha-conta";
    }

    @Override
    public String pageLocation() {
        return getClass().getSimpleName();
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        // Reports four dimensions, each of them an empty string.
        return new ArrayList<>(java.util.Arrays.asList("", "", "", ""));
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly, so the overridden finish below also runs its slide-down exit
        // animation on back press.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that the slide-out-down transition replaces the default exit
        // animation.
        overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        FunctionExtensionKt.unblockScreenshot(this);

        // Cancels the order-info presenter's request in flight. The null check covers screens
        // where that presenter was never set.
        if(activePresenter != null) {
            activePresenter.cancelRequest();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, but the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers the scroll view and the refresh layout with LongPressWrapper only while the
        // store feature toggle checked here is on.
        if (FeatureToggleChecker.isEnabled(getStoreConfig(), 24)) {
            LongPressWrapper.addScrollable(scrollView);
            LongPressWrapper.addScrollable(refreshLayout);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        StatesErrorConsumer checkStatusPresenter = this.checkStatusPresenter;
        // Attaches this activity as the status presenter's view. checkPaymentStatus reads this
        // value to decide whether to send a request.
        checkStatusPresenter.view = this;
    }

    @Override
    public void onStop() {
        super.onStop();
        StatesErrorConsumer checkStatusPresenter = this.checkStatusPresenter;
        // Detaching the view and clearing the disposables drops any payment-status subscription
        // while the screen is stopped.
        checkStatusPresenter.view = null;
        checkStatusPresenter.disposables.clear();
    }

    @Override
    public void showLoading() {
        // Null-guarded because refreshLayout may not be assigned when loading starts.
        if(refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void addProductView(OrderProduct product, boolean showDivider, boolean isInstallment) {
        Context context = this.getContext();

        OrderProductItemView productView = new OrderProductItemView(context);
        // The item view is built with its constructor, not inflated from XML, so onFinishInflate
        // is called by hand before its presenter is read.
        productView.onFinishInflate();
        ProductItemPresenter itemPresenter = productView.presenter;

        if (product != null) {
            // The last argument is always null on this screen.
            itemPresenter.bindProduct(product.getPrices(), product.getQuantity(), product.getProductName(),
                    product.getImages(), null);
            itemPresenter.view.setSku(product.getSku());

            // Adds one custom key/value row per entry, and adds none when the list is null or
            // empty.
            if (!CollectionUtils.isNullOrEmpty(product.getCustom())) {
                for (Custom custom : product.getCustom()) {
                    itemPresenter.addCustom(custom.getKey(), custom.getValue());
                }
            }

            itemPresenter.view.setQuantity(product.getQuantity());

            Benefit benefits = product.getBenefits();
            BenefitsView benefitsView = itemPresenter.view.benefitsView;
            BenefitDomain domain = BenefitMapper.toDomain(benefits);
            // Clears any benefit views already present before binding the mapped benefits, so they
            // are not stacked twice.
            benefitsView.container.removeAllViews();
            benefitsView.benefitList.bind(domain, 94);

            itemPresenter.bindGiftWrapping(product.getGiftWrapping());

            // The divider line under the product appears only when the store toggle is on and the
            // caller asks for a divider.
            if (FeatureToggleChecker.isEnabled(itemPresenter.view.getStoreConfig(), 10) && showDivider) {
                itemPresenter.view.findViewById(R.id.line_product).setVisibility(View.VISIBLE);
            }

            itemPresenter.bindPersonalizations(product.getPersonalizations(), product.getTotalPersonalizations());
            itemPresenter.view.detailsView.setVisibility(View.VISIBLE);
        }

        // Only non-null products are registered by SKU. A null product still adds an empty item
        // view to the container below.
        if (product != null) {
            productViews.put(product.getSku(), productView);
        }

        itemsContainer.addView(productView);
    }

    @Override
    public void showItemCancelButton(RmaOrder rmaOrder) {
        // Does nothing when no product view is registered for the SKU, for example after reset or
        // for a null product.
        OrderProductView productView = productViews.get(rmaOrder.getProdSku());

        if(productView != null) {
            productView.rmaOrder = rmaOrder;
            // The listener receives the presenter's rule as it stands when this method runs, not
            // when the button is tapped.
            productView.cancelItemButton.setOnClickListener(new CancelItemClickListener(productView, presenter.rmaRule));
            productView.cancelItemButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCancelButton(String sku, RmaOrder rmaOrder, boolean isFullProductCancel, boolean lastItem) {
        // A button for this SKU may already exist, created by showReturnButton or by an earlier
        // call to this method.
        Button cancelButton = cancelButtons.get(sku);

        if(cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    tracker.getValue().trackCancelClick(prefs.getValue());

                    // When this is the last item, a confirmation dialog asks before
                    // CancelOrderClickListener cancels the whole order. Otherwise the item-cancel
                    // screen opens for a result with request code 9998, and presenter.rmaRule is
                    // read at tap time.
                    if (lastItem) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
                        builder.setTitle(getString(R.string.title_alert_cancel_order));
                        builder.setCancelable(true);
                        builder.setMessage(getString(R.string.content_alert_cancel_order));
                        builder.setPositiveButton(getString(R.string.button_alert_cancel_order),
                                new CancelOrderClickListener(OrderDetailActivity.this, presenter));
                        builder.show();
                    } else {
                        new RmaCancelItemActivity_.StarterBuilder(getContext())
                                .setRmaOrder(rmaOrder)
                                .setRmaRule(presenter.rmaRule)
                                .startForResult(9998)
                                .withAnimation(R.anim.transition_in_up, R.anim.transition_none);
                    }
                }
            });
            cancelButton.setText(R.string.rma_cancel_shipping_items);
            cancelButton.setVisibility(View.VISIBLE);

            // A full-product cancel removes the top margin. The cast requires the button's layout
            // params to be LinearLayout.LayoutParams; other params throw ClassCastException.
            if (isFullProductCancel) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
                params.topMargin = 0;
                cancelButton.setLayoutParams(params);
            }
        } else {
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated with attachToRoot false, so the layout params come from itemsContainer and
            // the button is added explicitly below.
            NStyleButton button = (NStyleButton) inflater.inflate(R.layout.view_cancel_button, itemsContainer, false);
            button.setText(R.string.rma_cancel_shipping_items);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracker.getValue().trackCancelClick(prefs.getValue());

                    // A newly created button always opens the item-cancel screen, with no
                    // confirmation.
                    new RmaCancelItemActivity_.StarterBuilder(getContext())
                            .setRmaOrder(rmaOrder)
                            .setRmaRule(presenter.rmaRule)
                            .startForResult(9998)
                            .withAnimation(R.anim.transition_in_up, R.anim.transition_none);
                }
            });

            // Registering the button lets later cancel or return calls for the same SKU reuse it
            // instead of inflating another one.
            cancelButtons.put(sku, button);
            itemsContainer.addView(button);
        }
    }

    @Override
    public void showStatus(TrackingStage trackingStage, String shippingServiceDetail) {
        statusText.setText(trackingStage.getDescription());
        statusText.setStyle(getString(R.string.style_order_status));
        // Color.parseColor throws when the stage color is null or not a format it accepts, such as
        // "#RRGGBB".
        statusText.setTextColor(Color.parseColor(trackingStage.getColor()));

        subtitleText.setText(shippingServiceDetail);
    }

    @Override
    public void showOrderDetail(OrderDetailResponse orderDetailResponse) {
        BaseSummaryView summaryView = this.summaryView;
        // Removes the old rows and hides the header before rebinding, so repeated loads do not
        // stack summary rows.
        SummaryPresenter summaryPresenter = summaryView.presenter;
        ((BaseSummaryView) summaryPresenter.view).rowsContainer.removeAllViews();
        ((BaseSummaryView) summaryPresenter.view).headerView.setVisibility(View.GONE);

        if (orderDetailResponse.getOrderDetail() != null) {
            OrderDetail orderDetail = orderDetailResponse.getOrderDetail();
            // A missing benefit counts as zero discount.
            int totalDiscount = orderDetail.getBenefit() != null
                    ? orderDetail.getBenefit().getTotalDiscountInCents() : 0;

            // Value of the first gift card payment, if any
            int giftCardValue = 0;
            if (!CollectionUtils.isNullOrEmpty(orderDetail.getPayments())) {
                for (OrderPayment payment : orderDetail.getPayments()) {
                    // The break keeps only the first gift card. For example, payments of
                    // CREDIT_CARD 5000, GIFT_CARD 2000 and GIFT_CARD 1000 cents pass 2000 as the
                    // gift card value.
                    if ("GIFT_CARD".equals(payment.getPaymentType())) {
                        giftCardValue = payment.getValueInCents();
                        break;
                    }
                }
            }

            summaryPresenter.bindValues(orderDetail.getTotalProductFinalPriceInCents(), totalDiscount, giftCardValue,
                    orderDetail.getShippings());

            // Adds the card discount row only when that discount is positive, and shows the
            // formatted cents with a "- " prefix.
            if (orderDetail.getNcard() != null && orderDetail.getNcard().getTotalDiscountInCents() > 0) {
                String label = summaryPresenter.view.getContext().getString(R.string.ncard_benefit);
                SummaryView view = summaryPresenter.view;
                String value = "- " + CurrencyFormatter.format(orderDetail.getNcard().getTotalDiscountInCents());
                ((BaseSummaryView) view).addRow(label, value, false);
            }

            // The points row needs three things: Multiplus enabled in the summary presenter, a
            // provider that matches "MULTIPLUS" ignoring case, and a positive point count. The
            // plural label is chosen by the count, and the value is the plain number.
            if (summaryPresenter.isMultiplusEnabled() && orderDetail.getBenefit() != null
                    && orderDetail.getBenefit().getRewardPoints() != null
                    && "MULTIPLUS".equalsIgnoreCase(orderDetail.getBenefit().getRewardPoints().getProvider())) {
                int points = orderDetail.getBenefit().getRewardPoints().getPoints();
                if (points > 0) {
                    SummaryView view = summaryPresenter.view;
                    String quantityString = view.getContext().getResources()
                            .getQuantityString(R.plurals.summary_multiplus, points);
                    String value = String.valueOf(points);
                    ((BaseSummaryView) view).addRow(quantityString, value, false);
                }
            }

            summaryPresenter.bindPaymentInfo(orderDetail);
            summaryPresenter.bindShippingInfo(orderDetail);
        }

        // The footer is emptied and hidden even when the response has no order detail.
        summaryView.footerText.setText("");
        summaryView.footerText.setVisibility(View.GONE);
    }

    @Override
    public void showAddress(Address address) {
        CheckoutAddressModule module = addressModule;
        // A name equal to this literal shows a short summary under the pickup-store title, and any
        // other name shows full details. The address and its name must be non-null.
        if (address.getName().equals("Loja Exemplo")) {
            module.showAddressSummary(address, R.string.shipping_pickup_store);
        } else {
            module.showAddressDetails(address, R.string.title_checkout_address);
        }

        // Hiding the change button and removing the click listener make the address block
        // read-only on this screen.
        module.hideChangeButton();
        addressModule.setOnClickListener(null);
    }

    @Override
    public void showPayments(List<OrderPayment> payments) {
        PaymentModule paymentModule = this.paymentContainer;
        // Removes the payment rows from any earlier load before building new ones.
        paymentModule.paymentOptions.removeAllViews();
        PaymentMethodHandler handler = paymentModule.paymentMethodHandler;

        if (!CollectionUtils.isNullOrEmpty(payments)) {
            // Joins one title per payment with " + ", then splits the result back on the regex "
            // [+] " below. A payment with no type adds a single space, so the indexes still line
            // up. For types CREDIT_CARD, none and DEPOSIT the text is "T1 +   + T3", which splits
            // into "T1", " " and "T3".
            StringBuilder builder = new StringBuilder();

            for (int index = 0; index < payments.size(); index++) {
                if (!TextUtils.isNullOrEmpty(payments.get(index).getPaymentType())) {
                    String paymentType = payments.get(index).getPaymentType();
                    Context context = handler.view.getContext();
                    String title;

                    if ("CREDIT_CARD".equals(paymentType)) {
                        title = context.getString(R.string.payment_credit_card_title);
                    } else if ("BILLING_SLIP".equals(paymentType) || "PAGO_FACIL".equals(paymentType)) {
                        title = context.getString(R.string.payment_billet_title);
                    } else if ("PAGO_FACIL".equals(paymentType)) {
                        title = context.getString(R.string.payment_pago_facil_title);
                    } else if ("DEPOSIT".equals(paymentType)) {
                        title = context.getString(R.string.payment_deposit_title);
                    } else if ("OXXO".equals(paymentType)) {
                        title = context.getString(R.string.payment_oxxo_title);
                    } else if ("CASH_ON_DELIVERY".equals(paymentType)) {
                        title = context.getString(R.string.payment_cash_on_delivery_title);
                    } else if ("GIFT_CARD".equals(paymentType)) {
                        title = context.getString(R.string.payment_gift_title);
                    } else if ("PURCHASE_VOUCHER".equals(paymentType)) {
                        title = context.getString(R.string.payment_voucher_title);
                    } else {
                        // An unknown type gets an empty title, but it is still joined so the
                        // payments after it keep their index.
                        title = "";
                    }

                    if (builder.length() > 0) {
                        builder.append(" + ");
                    }
                    builder.append(title);
                } else {
                    if (builder.length() > 0) {
                        builder.append(" + ");
                    }
                    builder.append(" ");
                }
            }

            String titles = builder.toString();

            // When the joined titles are empty, no rows are added at all. For example, a single
            // payment with an unknown type gives "".
            if (!TextUtils.isNullOrEmpty(titles)) {
                String[] splitTitles = titles.split(" [+] ");

                for (int index = 0; index < payments.size(); index++) {
                    // String.split drops trailing empty strings, so an unknown type in last place
                    // yields fewer titles, and this length check skips that payment.
                    if (splitTitles != null && splitTitles.length > index) {
                        // Credit-card rows show the brand icon, the masked card number and the
                        // installment text, and start expanded.
                        if ("CREDIT_CARD".equals(payments.get(index).getPaymentType())) {
                            PaymentModule paymentView = handler.view;
                            String title = splitTitles[index];
                            OrderPayment payment = payments.get(index);
                            PaymentModule module = paymentView;
                            Context context = module.getContext();

                            PaymentItemView itemView = new PaymentItemView(context);
                            itemView.titleText.setText(title);
                            itemView.selectorView.setVisibility(View.GONE);

                            PaymentInfoContainer infoContainer = itemView.infoContainer;
                            LinearLayout paymentInfoContainer = infoContainer.getPaymentInfoContainer();
                            PaymentInfoView infoView = PaymentInfoView.create(infoContainer.getContext());

                            int brandIcon = CardBrandUtils.getBrandIcon(payment.getCardBrand());
                            // CardBrandUtils returns -1 when it has no icon for the brand, and the
                            // icon then stays hidden.
                            if (brandIcon != -1) {
                                AppCompatImageView brandImage = infoView.binding.icCreditCard;
                                Context infoContext = infoView.getContext();
                                brandImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(infoContext, brandIcon));
                                infoView.binding.icCreditCard.setVisibility(View.VISIBLE);
                            }

                            infoView.binding.paymentObs.setText(payment.getMaskedNumber());
                            infoView.binding.paymentObs.setVisibility(View.VISIBLE);

                            // The payment's whole value, worded as the total of its installments.
                            String value = CurrencyFormatter.format(payment.getValueInCents());
                            // Selects the plural by installment count, then passes the count and
                            // the formatted value as format arguments. For example, 3 installments
                            // on 30000 cents uses the plural form for 3 with arguments 3 and the
                            // formatted 30000.
                            infoView.binding.dataInstallment.setText(context.getResources().getQuantityString(
                                    R.plurals.payment_total_amount, payment.getInstallmentsNumber(), payment.getInstallmentsNumber(), value));
                            infoView.binding.dataInstallment.setVisibility(View.VISIBLE);

                            paymentInfoContainer.addView(infoView);
                            ViewAnimationHelper.expand(itemView.infoContainer, 0, itemView, true);
                            module.paymentOptions.addView(itemView);
                        } else if (payments.get(index) != null) {
                            PaymentModule paymentView = handler.view;
                            String title = splitTitles[index];
                            int valueInCents = payments.get(index).getValueInCents();
                            PaymentModule module = paymentView;
                            String message = module.getContext()
                                    .getString(R.string.payment_value, CurrencyFormatter.format(valueInCents));
                            Context context = module.getContext();

                            PaymentItemView itemView = new PaymentItemView(context);
                            itemView.titleText.setText(title);
                            itemView.selectorView.setVisibility(View.GONE);
                            itemView.setChecked(true);
                            itemView.showInfo();

                            if (!TextUtils.isNullOrEmpty(message)) {
                                PaymentInfoContainer infoContainer = itemView.infoContainer;
                                // Clears the info container first, so the row shows only this one
                                // value message.
                                infoContainer.clearPaymentInfo();
                                LinearLayout paymentInfoContainer = infoContainer.getPaymentInfoContainer();
                                PaymentInfoView infoView = PaymentInfoView.create(infoContainer.getContext());
                                infoView.binding.icCreditCard.setVisibility(View.GONE);
                                infoView.binding.paymentObs.setText(message);
                                infoView.binding.paymentObs.setVisibility(View.VISIBLE);
                                paymentInfoContainer.addView(infoView);
                                itemView.infoContainer.setVisibility(View.VISIBLE);
                            }

                            module.paymentOptions.addView(itemView);
                        }
                    }
                }
            }
        }

        // Shown even when the list is null or empty, in which case the container has no rows.
        this.paymentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOxxoBillet(String billetCode, String oxxoPaymentInfo) {
        // The info message is added to bottomContainer first, and the billet follows below it with
        // a 24 dp top margin.
        addInfoMessage(oxxoPaymentInfo, R.string.style_oxxo_info_order);

        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        String margin = "24";

        int dip = NStyleUtils.convertDpToPixel(metrics.density, margin);

        BilletCodeView billetView = BilletCodeView_.create(this);
        billetView.bind(new BillingSlipTicket(billetCode, true));

        bottomContainer.addView(billetView);

        ((RelativeLayout.LayoutParams) billetView.getLayoutParams()).setMargins(0, dip, 0,0);
    }

    @Override
    public void showCashOnDeliveryInfo(String cashOnDeliveryInfo) {
        addInfoMessage(cashOnDeliveryInfo, R.string.style_cash_on_delivery_info_order);
    }


    @Override
    public void showTrackingStages(List<TrackingStage> orderStages, String orderCode, OrderDetail orderDetail) {
        // Built in code, so onFinishInflate is called by hand before its analytics and child views
        // are used.
        StoresSchedulerTransformer trackingView = new StoresSchedulerTransformer(this);
        trackingView.onFinishInflate();
        trackingView.analytics.getValue().trackOpen(orderCode);

        // The stage list from the store configuration may be null, in which case every stage takes
        // the fallbacks.
        List<TrackingStage> configStages = CustomApplication.getInstance().getStoreConfig().getConfiguration()
                .getApp().getTrackingStages();

        // Color and description come from the store configuration, with fallbacks
        ArrayList<TrackingStage> stages = new ArrayList<>(orderStages.size());
        for (TrackingStage stage : orderStages) {
            String description = null;
            TrackingStage configStage;
            if (configStages == null) {
                configStage = null;
            } else {
                // The match uses TrackingStage.equals, so the fields that identify a configured
                // stage are decided by that class.
                int indexOf = configStages.indexOf(stage);
                configStage = indexOf >= 0 && indexOf <= configStages.size() - 1
                        ? configStages.get(indexOf) : null;
            }

            String color;
            // A stage without a configured match or color is drawn in "#E5E5E5".
            if (configStage == null || (color = configStage.getColor()) == null) {
                color = "#E5E5E5";
            }
            // Color and description are written onto the caller's stage objects themselves, not
            // onto copies.
            stage.setColor(color);

            if (configStage != null) {
                description = configStage.getDescription();
            }
            // Without a configured description, the stage's own name from getStage is shown.
            if (description == null) {
                description = stage.getStage();
            }
            stage.setDescription(description);
            stages.add(stage);
        }

        trackingView.stages = stages;
        trackingView.analytics.getValue().trackStages(orderCode);

        int size = trackingView.stages.size();
        for (int i = 0; i < trackingView.stages.size(); i++) {
            TrackingStage stage = trackingView.stages.get(i);
            String trackingUrl = stage.getTrackingUrl();

            if (!TextUtils.isNullOrEmpty(trackingUrl) && !CommonUtils.hasScheme(trackingUrl)) {
                trackingUrl = "http://" + trackingUrl;
            }

            if (!TextUtils.isNullOrEmpty(trackingUrl)) {
                trackingView.trackButton.setOnClickListener(new OpenTrackingUrlListener(trackingView, trackingUrl));
                trackingView.trackButton.setEnabled(true);
                trackingView.trackButton.setStyle(
                        trackingView.getContext().getString(R.string.style_action_button_text_white));
                trackingView.trackingAvailable = true;
            } else if (!trackingView.trackingAvailable) {
                trackingView.trackButton.setEnabled(false);
                trackingView.trackButton.setStyle("checkoutButtonDisable");
            }

            // Index 0 is bound as the first stage, the last index as the last stage, and any other
            // index as a middle stage. For three stages that means first, middle, last. With a
            // single stage only the first branch runs, and the size > 1 guard keeps it from
            // reading index 1.
            if (i == 0) {
                LinearLayout stagesContainer = trackingView.stagesContainer;
                TrackingStageView stageView = DistrictsSuccessConsumer.build(trackingView.getContext());
                stageView.bindFirst(stage);
                if (size > 1 && !TextUtils.isNullOrEmpty(trackingView.stages.get(i + 1).getDateTime())) {
                    // The connector toward the next stage is colored only when that next stage has
                    // a date and time.
                    stageView.connectorLine.paint(stageView.lineColor);
                }
                stagesContainer.addView(stageView);
            } else if (i == size - 1) {
                LinearLayout stagesContainer = trackingView.stagesContainer;
                TrackingStageView stageView = DistrictsSuccessConsumer.build(trackingView.getContext());
                stageView.bindLast(stage);
                stageView.bindPrevious(trackingView.stages.get(i - 1));
                stagesContainer.addView(stageView);
            } else {
                LinearLayout stagesContainer = trackingView.stagesContainer;
                TrackingStageView stageView = DistrictsSuccessConsumer.build(trackingView.getContext());
                stageView.bindMiddle(stage);
                stageView.bindPrevious(trackingView.stages.get(i - 1));
                if (!TextUtils.isNullOrEmpty(trackingView.stages.get(i + 1).getDateTime())) {
                    stageView.connectorLine.paint(stageView.lineColor);
                }
                stagesContainer.addView(stageView);
            }
        }

        trackingView.analytics.getValue().trackOrder(orderCode, orderDetail);

        this.trackingView = trackingView;

        // Added to itemsContainer, so reset removes the tracking view along with the other items.
        itemsContainer.addView(trackingView);
    }

    @Override
    public void showNetworkError(int code) {
        // Code 1 is ignored without any message, and every other code shows the error view.
        switch (code) {
            case 1:
                break;
            default:
                showError();
                break;
        }
    }

    @Override
    public void showDivider() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Passing itemsContainer as the root attaches the inflated divider to it directly.
        inflater.inflate(R.layout.view_divider, itemsContainer);
    }

    @Override
    public void showBilletCode(String billetCode) {
        // Unlike showOxxoBillet, this adds the billet with no info message and no extra margin.
        BilletCodeView billetView = BilletCodeView_.create(this);
        billetView.bind(new BillingSlipTicket(billetCode, true));
        bottomContainer.addView(billetView);
    }

    @Override
    public void showDeposit(DepositData depositData) {
        DepositInfoView depositView = new DepositInfoView(this);
        // Built in code, so onFinishInflate is called by hand before bind.
        depositView.onFinishInflate();
        depositView.bind(depositData);
        bottomContainer.addView(depositView);
    }

    @Override
    public void checkPaymentStatus(String orderCode) {
        StatesErrorConsumer checkStatusPresenter = this.checkStatusPresenter;

        // The request is sent only when the presenter has no view attached, which means before
        // onStart or after onStop, or when store feature 58 is on.
        if (checkStatusPresenter.view == null || CarouselHelper.isStoreFeatureEnabled(58)) {
            CompositeDisposable disposables = (CompositeDisposable) checkStatusPresenter.disposables;
            Disposable[] subscriptions = new Disposable[1];
            PaymentStatusDataSource repository = (PaymentStatusDataSource) checkStatusPresenter.repository;
            // The call runs through the repository's scheduler transformer, and its result is
            // mapped before it reaches the subscriber.
            Single single = ((ServicesRetrofit) repository.service).checkPaymentStatus(orderCode)
                    .compose(new SchedulerTransformer(repository))
                    .map(CheckPaymentStatusMapper.INSTANCE);
            subscriptions[0] = single.subscribe(new PaymentStatusSubscriber(checkStatusPresenter),
                    PaymentStatusErrorConsumer.INSTANCE);
            // Adding the subscription to the presenter's disposables lets onStop dispose it.
            disposables.addAll(subscriptions);
        }
    }

    @Override
    public void showReturnButton(String sku, RmaOrder rmaOrder, boolean isFullProductReturn) {
        // Shares the SKU-keyed map with showCancelButton. An existing button is reused only when
        // rmaOrder is non-null. Otherwise a new button is inflated, its entry replaces the old one
        // in the map, and the older button stays in the container.
        Button cancelButton = cancelButtons.get(sku);

        if(cancelButton != null && rmaOrder != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the return-reason screen for a result with code 9998 and reads
                    // presenter.rmaRule at tap time.
                    new RmaReasonActivity_.RmaReasonIntentBuilder(getContext())
                            .setRmaOrder(rmaOrder)
                            .setRmaRule(presenter.rmaRule)
                            .setAnimationType(1)
                            .startForResult(9998)
                            .withAnimation(R.anim.transition_in_up, R.anim.transition_none);
                }
            });
            cancelButton.setVisibility(View.VISIBLE);

            if (isFullProductReturn) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
                params.topMargin = 0;
                cancelButton.setLayoutParams(params);
            }
        } else {
            LayoutInflater inflater = LayoutInflater.from(this);

            NStyleButton button = (NStyleButton) inflater.inflate(R.layout.view_cancel_button, itemsContainer, false);
            // New buttons get the return text, while a reused button keeps whatever text it
            // already had.
            button.setText(R.string.rma_cancel_shipping);

            if (rmaOrder != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new RmaReasonActivity_.RmaReasonIntentBuilder(getContext())
                                .setRmaOrder(rmaOrder)
                                .setRmaRule(presenter.rmaRule)
                                .setAnimationType(1)
                                .startForResult(9998)
                                .withAnimation(R.anim.transition_in_up, R.anim.transition_none);
                    }
                });
            } else {
                // Kept but hidden, and still registered, so a later showCancelButton call for this
                // SKU can reuse it and make it visible.
                button.setVisibility(View.GONE);
            }

            cancelButtons.put(sku, button);
            itemsContainer.addView(button);
        }
    }

    @Override
    public void showFooter() {
        messageView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Makes the content visible and hides the refresh spinner and the error view. Both of
        // those are null-guarded.
        contentLayout.setVisibility(View.VISIBLE);

        if(refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if(errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        // Resets the error view before setting its message and retry action. The retry reloads the
        // order through the presenter using orderCode.
        errorView.reset();
        errorView.getMessage().setText(R.string.network_error);
        errorView.setAction(R.string.try_again, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadOrder(orderCode);
            }
        });
        errorView.setVisibility(View.VISIBLE);

        BaseAnalytics_.getInstance_(app).pushEvent("/minhaconta/meus_pedidos/", "Erro", "Ops!");
    }

    @Override
    public void applyRmaRule(RmaRule rmaRule) {
        // Forwards the rule to the presenter. The cancel and return listeners read
        // presenter.rmaRule later from there.
        presenter.setRmaRule(rmaRule);
    }

    @Override
    public void addInfoRow(String key, String value) {
        // Appends a key/value row to the end of itemsContainer, after everything added so far.
        OrderInfoRowView infoView = new OrderInfoRowView(this);
        infoView.bind(key, value);
        itemsContainer.addView(infoView);
    }

    @Override
    public void reset() {
        // Clears the rule and swaps in empty SKU maps, so buttons and product views from an
        // earlier load are no longer reused. It removes every item view, including the tracking
        // view, and leaves bottomContainer and its billet, deposit and info views as they are.
        presenter.setRmaRule(null);
        productViews = new HashMap<>();
        cancelButtons = new HashMap<>();
        contentLayout.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        itemsContainer.removeAllViews();
        cancelAllButton.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Appends a styled text view to bottomContainer with a 12 dp top margin. The margin is set
     * after addView, once the parent has given the view its RelativeLayout.LayoutParams.
     */
    public final void addInfoMessage(String message, int styleRes) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        String margin = "12";

        int dip = NStyleUtils.convertDpToPixel(metrics.density, margin);
        NStyleTextView textView = new NStyleTextView(this);
        textView.setText(message);
        textView.setStyle(getString(styleRes));
        bottomContainer.addView(textView);

        ((RelativeLayout.LayoutParams) textView.getLayoutParams()).setMargins(0, dip, 0,0);
    }
}
