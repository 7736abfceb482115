/*
 * Mini product page view shown inside the overlay. It shows the product, SKU and seller data it
 * receives, drives the buy button and reports analytics. A PdpPresenter is obtained lazily from
 * the service locator with this view as its parameter. showProduct hands the product to that
 * presenter, and results come back through the contract methods. The host's PdpListener receives
 * cancel, dismiss and discount callbacks. onAddToCart receives each add that has a SKU, parent and
 * product.
 */
package app.pdp;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import br.com.talbetra.analytics.JavaWrapperSendAnalytics;
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics;
import br.com.talbetra.analytics.legacy.AnalyticsEventSender;
import br.com.talbetra.analytics.microconversion.ScreenMap;
import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.model.domain.torderel.ItemClosenessDomain;
import br.com.talbetra.uicomponents.animation.AnimationUtils;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.shoestock.R;

import java.util.Date;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import talbetra.com.napps.attributes.AttributeSelectorView;
import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics;
import talbetra.com.napps.pdp.domain.ParentDomain;
import talbetra.com.napps.pdp.domain.ProductDomain;
import talbetra.com.napps.pdp.domain.SellerDomain;
import talbetra.com.napps.pdp.domain.SkuDomain;
import talbetra.com.napps.seller.SellerView;
import talbetra.com.napps.utils.microconversion.MicroConversionListener;

import org.jetbrains.annotations.NotNull;

import addtocart.buybutton.closures.ProductBuyView;
import app.pdp.attributes.ProductView;
import app.di.service.ServiceLocator;
import app.pdp.listeners.TellMePresenter;
import org.koin.core.parameter.ParametersHolderKt;
import garvelia.ProductAnalyticsEvent;
import analytics.AnalyticsTracker;
import app.util.AppsFlyerTracker;
import app.util.ProductFiltersKt;

public class DorveNiaView extends RelativeLayout implements DorveNiaViewContract,
		ProductView, ProductBuyView.ButtonListener, MicroConversionListener {
	/**
	 * hideLoading passes this as the slide flag; showLoading passes the literal 0, which is the
	 * same value.
	 */
	public static final int DEFAULT_FLAG = 0;

	public AttributeSelectorView attributeSelector;
	public SellerView sellerView;
	public ProductBuyView cartView;
	public RelativeLayout slideContainer;
	/**
	 * Separate from presenterLazy and used only for the tell-me dialog; it must be set before
	 * onAddToCartClicked or onParentSelected runs.
	 */
	public TellMePresenter presenter;
	/**
	 * Set by showProduct from the chosen parent's code and by showSku from the SKU code; used for
	 * the tell-me dialog and analytics.
	 */
	public String selectedSku;
	public PdpListener listener;
	public ScreenMap microConversionScreen;
	public ParentDomain selectedParent;
	public ProductDomain selectedProduct;
	public AnalyticsEventSender analytics = SalesforceAnalytics.INSTANCE;
	/**
	 * Resolved on the first getValue() call with this view as its parameter; the raw cast treats
	 * the ProductInteractionContract binding as a PdpPresenter.
	 */
	public final Lazy<PdpPresenter> presenterLazy =
			(Lazy) ServiceLocator.inject(ProductInteractionContract.class, null, () -> ParametersHolderKt.parametersOf(this));
	/**
	 * Starts as null; onAddedToCart calls it without a null check whenever SKU, parent and product
	 * are all present, so it must be assigned before then.
	 */
	public Function3<SkuDomain, ParentDomain, ProductDomain, Unit> onAddToCart = null;

	public DorveNiaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addSkuToCart(SkuDomain item) {
		// The listener is called without a null check here, so setListener must come first. The
		// SKU is bound, stored and pushed to the view model before addToCart runs.
		listener.onCancel();
		cartView.bind(item, false, this);
		cartView.sku = item;
		cartView.viewModel.accept(item);
		cartView.setShowProgress(false);
		cartView.addToCart();
	}

	@Override
	public void onDismiss() {
		if (listener != null) {
			listener.onDismiss();
		}
	}

	@Override
	public void onTordeRelDiscountRequested(ItemClosenessDomain item) {
		if (listener != null) {
			listener.onItemCloseness(item);
		}
	}

	@Override
	public void onAddedToCart(SkuDomain currentSku) {
		// Example: with a SKU and product but no parent set, no event is sent and onAddToCart is
		// not called, yet onCancel still runs below.
		if (currentSku != null && selectedParent != null && selectedProduct != null) {
			PdpPresenter pdpPresenter = presenterLazy.getValue();
			String sku = currentSku.getSku();
			pdpPresenter.getMapper().sendAddToCartEvent(sku);
			analytics.sendAddToCartEvent(currentSku.getSku());
			onAddToCart.invoke(currentSku, selectedParent, selectedProduct);
		}

		// This call is unguarded too, so a null listener throws after the events are sent.
		listener.onCancel();
	}

	@Override
	public ScreenMap getMicroConversionScreen() {
		// Falls back to MINI_PDP_HOME when no screen has been set.
		return microConversionScreen != null ? microConversionScreen : ScreenMap.MINI_PDP_HOME;
	}

	@Override
	public void showLoading() {
		// This assumes buyButton is non-null, unlike hideLoading, which checks it first.
		cartView.buyButton.startProgress();
		AnimationUtils.slideDown(getContext(), slideContainer, 0);
	}

	@Override
	public void hideLoading() {
		ProgressButton progressButton = cartView.buyButton;
		if (progressButton != null) {
			progressButton.stopProgress();
		}
		AnimationUtils.slideUp(getContext(), slideContainer, DEFAULT_FLAG);
	}

	@Override
	public void showNetworkError(int status) {
		// status is not used. Retry asks the presenter to fetch the product again for its selected
		// SKU, and the dialog requires a BaseActivity context.
		hideLoading();
		AlertDialog.Builder builder = ((BaseActivity) getContext())
				.createDialog(R.string.ops_title, R.string.network_error);
		builder.setPositiveButton(R.string.try_again, (dialogInterface, i) -> {
			PdpPresenter presenter = presenterLazy.getValue();
			presenter.execute(presenter.mApi.getServices().getProduct(presenter.getSelectedSku()));
		});
		builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
			if (listener != null) {
				listener.onCancel();
			}
		});
		builder.show();
	}

	@Override
	public void showProductDetails(SkuDomain siblingSelected, ParentDomain parentDomain, ProductDomain productDomain, SellerDomain sellerDomain) {
		// The product is kept for onAddedToCart; the parent reaches this view separately through
		// setSelectedParent.
		selectedProduct = productDomain;
		cartView.setVisibility(View.VISIBLE);
		cartView.bind(siblingSelected, false, this);

		Application application = CustomApplication.getInstance();
		Context context = getContext();
		// The same event object feeds both the Firebase content-view dispatch and the AppsFlyer
		// event, so they share one sale price and currency code.
		long timestamp = System.currentTimeMillis();
		ProductAnalyticsEvent event = new ProductAnalyticsEvent("produto:geral", "page-load", "view_detail", "",
				Long.toString(timestamp), siblingSelected, parentDomain, productDomain, sellerDomain,
				CustomApplication.getInstance().getString(R.string.currency_code),
				context.getString(R.string.app_label));
		JavaWrapperSendAnalytics.faDispatchContentView(new DispatchProductAnalytics(event.getEventCategory(),
				event.getEventAction(), event.getEventLabel(), event.getItemListName(), event.salePrice,
				event.currencyCode, event.giftInfo, event.items, event.getTimestamp(),
				event.getPageType()));
		AppsFlyerTracker.trackEvent(application, "af_content_view",
				application.getString(R.string.content_screen_tag_analytics), siblingSelected.getSku(),
				event.salePrice, event.currencyCode, null);
	}

	@Override
	public void showSeller(SellerDomain sellerDomain) {
		sellerView.bindSeller(sellerDomain);
		sellerView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showSku(SkuDomain sku) {
		// Updates the SKU code, the cart view's SKU and its view model, then asks the presenter to
		// refresh the seller for that SKU.
		selectedSku = sku.getSku();
		cartView.sku = sku;
		cartView.viewModel.accept(sku);

		presenterLazy.getValue().updateSeller(sku);
	}

	@Override
	public void onAddToCartClicked() {
		presenter.showTellMeDialog(selectedSku, "");
	}

	@Override
	public void onParentSelected(ParentDomain parent) {
		// The tell-me dialog is requested before the host is told to cancel.
		presenter.showTellMeDialog(selectedSku, "");
		if (listener != null)
			listener.onCancel();
	}

	@Override
	public void trackSelection(SkuDomain sku, ParentDomain parent, ProductDomain product,
							   SellerDomain seller) {

		AnalyticsTracker.trackSkuSelection(sku, parent, product, seller, getContext(), new Date().getTime());
	}

	@Override
	public void bindProduct(ProductDomain product) {
		// The listener is assigned before binding so that any callback fired during binding
		// reaches this view.
		attributeSelector.listener = this;
		attributeSelector.bindProduct(product);
	}

	@Override
	public void showProduct(ProductDomain product) {
		// When findFirstWithSkus returns null, selectedSku keeps its earlier value, and the
		// Long_Press event below is sent only if that value is non-empty.
		ParentDomain parent = ProductFiltersKt.findFirstWithSkus(product.getParents());
		if (parent != null) {
			selectedSku = parent.getCode();
		}

		CustomApplication application = CustomApplication.getInstance();
		if (!TextUtils.isNullOrEmpty(selectedSku)) {
			BaseAnalytics_.getInstance_(application)
					.pushEvent(selectedSku, "Long_Press", "Visualizar");
		}

		presenterLazy.getValue().handleProduct(product);
	}

	@Override
	public void setSelectedParent(ParentDomain parent) {
		selectedParent = parent;
	}

	/**
	 * This overload and showMessage below do nothing in this view.
	 */
	@Override
	public void showProduct(@NotNull ProductDomain product, boolean eurekaModal) {
	}

	@Override
	public void showMessage(String skuCode, String tag) {
	}

	public void setListener(PdpListener listener) {
		this.listener = listener;
	}

	public void setMicroConversionScreen(ScreenMap screen) {
		microConversionScreen = screen;
		// Each call also re-runs the application's micro-conversion setup.
		CustomApplication.getInstance().setupMicroConversion();
	}

	@Override
	public StoreConfig getStoreConfig() {
		return CustomApplication.getInstance().getStoreConfig();
	}

	/**
	 * Host callbacks. addSkuToCart and onAddedToCart call onCancel without a null check, so the
	 * listener must be set before either runs.
	 */
	public interface PdpListener {

		void onDismiss();

		void onItemCloseness(ItemClosenessDomain item);

		void onCancel();
	}
}
