/*
 * Renders one cart line and acts as the MVP view for CartItemPresenter, which calls these methods
 * to fill in product data, price, badge, tags, coupon and benefit. User input goes the other way:
 * the quantity spinner checks a cart-wide stock limit before asking the presenter to change the
 * quantity, and the image, title and seller link open other screens. parentPresenter is cast to
 * CartShippingListener throughout. It supplies the items container, the loading overlay and the
 * stock info, and it receives each cart update. On a network error the user can retry the
 * presenter's last recorded action. unbind detaches the tooltip and the lifecycle observer on
 * pause.
 */
package talbetra.com.napps.cart;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import benefits.MultiplusView;

import br.com.talbetra.analytics.legacy.AnalyticsEventSender;
import br.com.talbetra.feature_pickup_store.MapButtonClickListener;
import br.com.talbetra.feature_pickup_store.ProductClickListener;
import br.com.talbetra.nslongpress.view.LongPressWrapper;
import br.com.talbetra.skucoupon.SkuCouponCart;
import br.com.talbetra.ui.custom.customview.NStyleSwitch;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.longpress.FloatMenuActionView;
import br.com.talbetra.ui.longpress.LongPressImage;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.google.gson.Gson;
import com.shoestock.R;

import compat.ColorCompat;

import helpers.CartEventSender;
import helpers.FragmentUtils;

import injection.LazyInjector;

import java.util.List;

import koinaccess.KoinAccess;
import koinapp.KoinApp;

import kotlin.Lazy;

import longpress.LongPressAnalytics;

import mappers.BenefitMapper;

import navigation.NavigationFinder;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics;
import talbetra.com.napps.model.Benefit;
import talbetra.com.napps.model.Seller;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.cart.CartItem;
import talbetra.com.napps.model.cart.CartResponse;
import talbetra.com.napps.model.config.StoreConfig;
import talbetra.com.napps.model.database.Prefs_;
import talbetra.com.napps.pdp.domain.BenefitDomain;
import talbetra.com.napps.seller.SellerView;
import talbetra.com.napps.utils.ImageUtils;

import org.koin.core.Koin;
import org.koin.core.scope.Scope;

import sellermapper.SellerUiMapper;

import shoppingcart.CartActionsListener;
import shoppingcart.CartItemMvpView;
import shoppingcart.CartItemPresenter;
import shoppingcart.CartShippingListener;
import shoppingcart.CartStockInfo;

import tooltip.TooltipHandler;

public class CartItemView
        extends RelativeLayout
        implements CartItemMvpView, KoinAccess, LifecycleObserver {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set through setItem. The spinner reset and the quantity listener read its quantity and sku,
     * so it must be set before either runs.
     */
    public CartItem item;
    public Spinner quantitySpinner;
    public RelativeLayout quantityLayout;
    public RelativeLayout contentLayout;
    public ImageView productImage;
    public NStyleTextView titleText;
    public NStyleTextView subtitleText;
    public LinearLayout badgeLayout;
    public NStyleTextView badgeText;
    public LinearLayout switchLayout;
    public View divider;
    public NStyleSwitch selectSwitch;
    public NStyleTextView priceText;
    public TextView originalPriceText;
    public TextView discountText;
    public View priceLayout;
    public LinearLayout tagContainer;
    public ImageView iconView;
    public SkuCouponCart skuCoupon;
    public SellerView sellerView;
    public NStyleTextView sellerLink;
    public TextView linkText;
    public CartActionsListener parentPresenter;
    /**
     * Passed along with every quantity update that the spinner triggers.
     */
    public String zipCode;
    /**
     * Holds the message from setError until setTitleStyleNormal clears it.
     */
    public String errorMessage;
    public AnalyticsEventSender analytics;
    public ImageUtils imageUtils;
    public CartItemPresenter cartItemPresenter;
    public Prefs_ prefs;
    /**
     * unbind removes this view as an observer here, so this must be non-null by the time unbind
     * runs.
     */
    public Lifecycle lifecycle;
    public RestClient restClient;
    public final Lazy<Gson> gson = LazyInjector.inject(Gson.class);
    /**
     * Resolved lazily on the first getValue. showSellerProductsTooltip and unbind both work on the
     * same handler.
     */
    public final Lazy<TooltipHandler> tooltipHelper = LazyInjector.inject(TooltipHandler.class);
    public MultiplusView benefitsBinding;

    /**
     * Analytics is fixed to SalesforceAnalytics. parentPresenter must also be a
     * CartShippingListener, because most callbacks cast it without checking.
     */
    public CartItemView(Context context, CartActionsListener parentPresenter) {
        super(context);
        this.analytics = SalesforceAnalytics.INSTANCE;

        this.parentPresenter = parentPresenter;
    }

    @Override
    public Koin getKoin() {
        return KoinApp.getInstance().koin;
    }

    @Override
    public Scope currentScope() {
        return Scope.e;
    }

    @Override
    public void onCartResponse(CartResponse response) {
        ((CartShippingListener) parentPresenter).onCartUpdated(response);
    }

    @Override
    public void hideSellerLink() {
        // GONE also frees the link's layout space, not just its pixels.
        sellerLink.setVisibility(GONE);
    }

    /**
     * Método que trata a resposta da api ao remover um item. Caso seja possível efetuar a remoção
     * remove a view e atualiza os dados.
     */
    @Override
    public void onItemRemoved(CartResponse response) {
        // The removal event is sent first, so it is recorded even when the parent is no longer
        // available and the response is dropped.
        analytics.sendRemoveFromCartEvent(item.getSku());

        CartShippingListener shippingListener = (CartShippingListener) parentPresenter;
        if (FragmentUtils.isAvailable(shippingListener)) {
            LinearLayout itemsContainer = shippingListener.itemsContainer;
            if (itemsContainer != null) {
                // Unbinding before the view is detached releases the tooltip anchor and stops
                // lifecycle callbacks to a row that is no longer shown.
                unbind();
                shippingListener.itemsContainer.removeView(this);
                // The parent receives the new cart only after this row is gone, so any refresh it
                // does no longer includes this row.
                shippingListener.onCartUpdated(response);
            }
        }
    }

    @Override
    public void setupLongPress(String strImageUrlHighRes, String strImageUrlLowRes) {
        // Both urls go through imageUtils.getImage when the long press needs them. The analytics
        // call casts the context to BaseActivity to get the screen name.
        LongPressWrapper.setup(new LongPressWrapper.OnSetupLongPress() {

            @Override
            public ImageView getImageView() {
                return productImage;
            }

            @Override
            public LongPressImage getLongPressImages() {

                return new LongPressImage(imageUtils.getImage(strImageUrlHighRes),
                        imageUtils.getImage(strImageUrlLowRes));
            }

            @Override
            public void onLongPressShow() {
                LongPressAnalytics.trackLongPress(CustomApplication.getInstance(),
                        ((BaseActivity) getContext()).screenName());
            }

            @Override
            public List<FloatMenuActionView> getMenus() {
                return null;
            }
        });
    }

    @Override
    public void resetQuantitySpinner() {
        // Spinner positions are zero-based. For example, an item quantity of 3 selects position 2,
        // which matches quantityListener mapping position p to quantity p+1.
        quantitySpinner.setSelection(item.getQuantity() - 1);
    }

    /**
     * Método chamado para remover o destaque do título do produto na view.
     */
    @Override
    public void setTitleStyleNormal() {
        // Reverses setError by restoring the normal title style and dropping the stored message.
        titleText.setStyle(getContext().getString(R.string.style_title_product_cart));
        errorMessage = null;
    }

    /**
     * Método para setar os dados relacionados ao produto.
     *
     * @param image_link Url da imagem do produto.
     * @param title      Titulo do produto.
     * @param subTitle   Informação complementar do produto.
     * @param seller     Seller associado ao produto.
     */
    @Override
    public void bindProduct(String image_link, String title, String subTitle, Seller seller) {
        imageUtils.loadImage(image_link, productImage, 0);
        titleText.setText(title);
        subtitleText.setText(subTitle);
        // The seller is mapped to its UI model before binding, and the seller view is then made
        // visible.
        sellerView.bind(SellerUiMapper.map(seller));
        sellerView.setVisibility(VISIBLE);
    }

    @Override
    public void setPrice(String price) {
        priceText.setText(price);
    }

    @Override
    public void showBenefit(Benefit benefit) {
        final BenefitDomain benefitDomain = BenefitMapper.map(benefit);
        // The container is cleared first, so repeated calls do not stack benefit views.
        benefitsBinding.container.removeAllViews();
        benefitsBinding.benefitView.bind(benefitDomain, 94);
    }

    @Override
    public void setSellerClickListener(Seller seller) {
        // The listener gets this view and the seller, which it uses when the link is tapped.
        this.sellerLink.setOnClickListener(new MapButtonClickListener(this, seller));
    }

    /**
     * Método que envia os itens do carrinho.
     */
    @Override
    public void sendCartItems(List<CartItem> listCart) {
        CartEventSender.sendCartItems(CustomApplication.getInstance(), listCart);
    }

    @Override
    public void showSellerProductsTooltip() {
        TooltipHandler tooltipHelper = this.tooltipHelper.getValue();
        // The tooltip is anchored to the seller link, so that link must already be laid out for
        // the tooltip to point at it.
        tooltipHelper.anchorView = sellerLink;
        tooltipHelper.message = getContext().getString(R.string.tooltip_seller_products_link);
        // The show call passes a fixed key.
        tooltipHelper.manager.getValue().show("CARD_ITEM_ON_BOARDING");
    }

    /**
     * Método que ao clicar na imagem ou no link leva para tela de produto.
     *
     * @param id Identificação única do produto.
     */
    @Override
    public void setProductClickable(String id) {
        // One listener instance serves both the image and the title, so both open the same product
        // id.
        ProductClickListener productClickListener = new ProductClickListener(this, id);
        productImage.setOnClickListener(productClickListener);
        titleText.setOnClickListener(productClickListener);
    }

    /**
     * Método para setar a quantidade correta no spinner
     *
     * @param qtd Quantidade vinda do carrinho
     */
    @Override
    public void setQuantity(int qtd) {
        quantitySpinner.setSelection(qtd);
    }

    /**
     * Método para setar o sku coupon associado à loja.
     *
     * @param text Texto do cupom.
     */
    @Override
    public void setSkuCoupon(String text) {
        skuCoupon.setVisibility(VISIBLE);
        // The coupon text is inserted into a formatted resource string.
        skuCoupon.bind(this.getResources()
                .getString(R.string.cart_sku_coupon, text));
    }

    @Override
    public void setItem(CartItem item) {
        this.item = item;
    }

    /**
     * Método chamado para setar o comportamento do spinner no item.
     *
     * @param quantityOptions Opções de quantidade exibidas no spinner.
     */
    @Override
    public void setupQuantitySpinner(String[] quantityOptions) {
        // Options are shown in array order. quantityListener treats index 0 as one unit, so the
        // array must start at quantity 1.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item,
                quantityOptions);

        quantitySpinner.setAdapter(adapter);
        quantitySpinner.setOnItemSelectedListener(quantityListener);

        // A tap anywhere on the quantity layout opens the spinner dropdown.
        quantityLayout.setOnClickListener(v -> quantitySpinner.performClick());
    }

    @Override
    public void showLoading() {
        // Unlike hideLoading, this assumes parentPresenter is non-null.
        RelativeLayout loadingView = ((CartShippingListener) parentPresenter).loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (parentPresenter != null) {
            RelativeLayout loadingView = ((CartShippingListener) parentPresenter).loadingView;
            if (loadingView != null) {
                loadingView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void showNetworkError(int errorCode) {
        // The spinner is reset first, so it shows the item's stored quantity rather than the
        // choice whose request failed.
        resetQuantitySpinner();
        DialogInterface.OnClickListener tryAgainListener = (DialogInterface dialog, int which) -> {
            dialog.dismiss();
            //-- Repete a última ação do presenter
            CartItemPresenter presenter = cartItemPresenter;
            // Retries use the presenter's recorded action code. 0 with a quantity other than -1
            // repeats updateQuantity, 1 repeats removeItem, 3 repeats selectItem and 2 repeats
            // updateItem. For example, action 0 with lastQuantity -1 matches no branch, so nothing
            // is retried.
            CartItem lastItem = presenter.lastItem;
            if (lastItem != null) {
                int lastAction = presenter.lastAction;
                if (lastAction == 0) {
                    int lastQuantity = presenter.lastQuantity;
                    if (lastQuantity != -1) {
                        presenter.updateQuantity(lastItem, lastQuantity, presenter.lastZipCode);
                        return;
                    }
                }
                if (lastAction == 1) {
                    presenter.removeItem(lastItem, presenter.lastZipCode);
                } else if (lastAction == 3) {
                    presenter.selectItem(lastItem, presenter.lastZipCode);
                } else if (lastAction == 2) {
                    presenter.updateItem(lastItem, presenter.lastZipCode);
                }
            }
        };

        showErrorDialog(getContext().getString(R.string.network_error), tryAgainListener);
    }

    /**
     * With a null buttonAction the dialog offers only OK. Otherwise it offers Try again plus
     * Cancel. Both OK and Cancel use dialogClickListener, and the dialog cannot be dismissed by
     * tapping outside it.
     */
    public void showErrorDialog(String errorMessage, DialogInterface.OnClickListener buttonAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),
                R.style.DialogTheme);

        String title = getContext().getString(R.string.ops_title);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(errorMessage);

        if (buttonAction == null) {
            builder.setPositiveButton(R.string.dialog_ok, dialogClickListener);
        } else {
            builder.setPositiveButton(getContext().getString(R.string.try_again), buttonAction);
            builder.setNegativeButton(R.string.cancel, dialogClickListener);
        }

        // The dialog is skipped when the host activity is finishing. Any exception here is
        // swallowed, including the ClassCastException thrown when the context is not a
        // BaseActivity.
        try {
            if (!((BaseActivity) getContext()).isFinishing()) {
                builder.show();
            }
        } catch (Exception ex) {
            // Intencional
        }
    }

    @Override
    public void setSwitchVisible(boolean isFree) {
        // The divider is shown together with the switch row, and the switch starts checked when
        // isFree is true.
        switchLayout.setVisibility(VISIBLE);
        divider.setVisibility(VISIBLE);
        selectSwitch.setChecked(isFree);
    }

    /**
     * Método que navega para a lista de produtos.
     */
    @Override
    public void navigateToProductList(Bundle bundle) {
        NavigationFinder.findNavController(this)
                .navigate(R.id.action_cartFragment_to_lst_product_nav, bundle, null);
    }

    @Override
    public void showPriceInfo(String originalPrice, String discount) {
        priceLayout.setVisibility(View.VISIBLE);
        // linkText is underlined each time the price block is shown.
        TextUtils.underlineTextView(linkText);
        originalPriceText.setText(originalPrice);
        discountText.setText(discount);
    }

    @Override
    public void hidePriceInfo() {
        priceLayout.setVisibility(View.GONE);
        // The texts are cleared as well as hidden, so old values cannot reappear if the block is
        // shown again without new data.
        originalPriceText.setText(null);
        discountText.setText(null);
    }

    /**
     * Método chamado para limpar o texto do badge do item.
     */
    @Override
    public void clearBadge() {
        badgeText.setText("");
        badgeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBadge(String description) {
        this.badgeText.setText(description);
        badgeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Método chamado para o tratamento da mensagem de erro no carrinho.
     *
     * @param errorMessage Mensagem que será exibida.
     */
    @Override
    public void setError(String errorMessage) {
        // Only the title style changes here. The message is stored, not displayed.
        titleText.setStyle(getContext().getString(R.string.style_title_product_cart_red));

        this.errorMessage = errorMessage;
    }

    /**
     * Método para adicionar uma tag no item do carrinho.
     *
     * @param id  Id que será utilizado para encontrar o nome da tag.
     * @param tag Texto da tag.
     */
    @Override
    public void addTag(int id, String tag) {
        // A new view is built on every call even when it will not be added. For example, a second
        // addTag with the same id but different text is ignored, and the first text stays.
        NStyleTextView tagText = new NStyleTextView(getContext());

        tagText.setTextColor(ColorCompat.getColor(getContext(), R.color.default_background_color));
        tagText.setText(getResources().getString(id, tag));
        // The string resource id doubles as the view tag, which is the key for the duplicate check
        // below.
        tagText.setTag(id);
        tagText.setStyle("customProductCart");

        // Adiciona a tag somente se ainda não existir uma com o mesmo id.
        if (tagContainer.findViewWithTag(id) == null) {
            tagContainer.addView(tagText);
        }
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Runs on ON_PAUSE and also from onItemRemoved.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void unbind() {
        TooltipHandler tooltipHelper = this.tooltipHelper.getValue();
        tooltipHelper.anchorView = null;
        tooltipHelper.manager.getValue().unbind();
        // After this, no further lifecycle events reach this view until it is observed again.
        lifecycle.removeObserver(this);
    }

    @Override
    public Prefs_ getPrefs() {
        return prefs;
    }

    @Override
    public StoreConfig getStoreConfig() {
        return CustomApplication.getInstance().getStoreConfig();
    }

    public final AdapterView.OnItemSelectedListener quantityListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {

            // Spinner positions are zero-based, so position 0 means quantity 1.
            final int quantity = position + 1;

            CartActionsListener cartActionsListener = parentPresenter;
            String sku = item.getSku();
            // Stock info comes from the parent. A maxQuantity of 0 or below means no limit is
            // configured.
            CartStockInfo stockInfo = ((CartShippingListener) cartActionsListener).stockInfo;
            boolean canAdd;

            //-- Verifica se o estoque esta configurado
            if (stockInfo.maxQuantity > 0) {
                //-- Soma a quantidade total do carrinho considerando a nova quantidade do sku.
                int count = 0;

                // The sum counts the new quantity for this sku and the stored quantity for every
                // other line. For example, with maxQuantity 10, this sku at 2 and another line at
                // 5, choosing 4 gives 4+5=9 and is allowed, while choosing 6 gives 11 and is
                // rejected.
                for (CartItem productCart : stockInfo.cart.getItems()) {
                    if (productCart.getSku().equals(sku)) {
                        count += quantity;
                    } else {
                        count += productCart.getQuantity();
                    }
                }

                canAdd = count <= stockInfo.maxQuantity;
            } else {
                //-- Estoque não configurado, seta quantidade selecionada.
                canAdd = true;
            }

            if (canAdd) {
                cartItemPresenter.updateQuantity(item, quantity, zipCode);
            } else {
                // On rejection the spinner goes back to the stored quantity before the dialog is
                // shown.
                resetQuantitySpinner();
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
                String title = getContext().getString(R.string.ops_title);
                builder.setTitle(title);
                builder.setCancelable(true);
                builder.setMessage(getContext().getString(R.string.quantity_exceeded));
                // The OK button has no listener, so it only dismisses the dialog.
                builder.setPositiveButton(getContext().getString(R.string.dialog_ok), null);
                builder.create().show();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Método para tratar o evento de clique dos botões do Dialog.
     */
    public DialogInterface.OnClickListener dialogClickListener = (DialogInterface dialog, int id) ->
    {
        // Hides the loading overlay whether OK or Cancel was tapped.
        hideLoading();

        //-- Se a ação for selecionar item, faz o switch voltar ao status anterior
        if (cartItemPresenter.lastAction == 3) {
            // Action code 3 is the one selectItem is retried with. The switch had already flipped
            // when the user tapped it, so it is flipped back to match the unchanged item.
            selectSwitch.setChecked(!selectSwitch.isChecked());
        }
    };
}
