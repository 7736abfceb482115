/*
 * Abstract checkout screen for the order items. It serves as its own OrderItemsView, sets up the
 * toolbar on init and supplies the page and screen values that BaseActivity declares.
 */
package orderitemsscreen;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.shoestock.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import giftmodule.CheckoutGiftModule;
import orderitemspresenter.OrderItemsPresenter;
import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.model.checkout.Promotion;
import talbetra.com.napps.model.checkout.SellerFreightItem;

/**
 * Lists the checkout's items, seller by seller, and the gifts chosen; opened from the checkout
 * summary, it slides up and goes back down.
 */
public abstract class OrderItemsActivity extends BaseActivity implements OrderItemsView {

    public ArrayList<SellerFreightItem> sellerFreightItems;
    public ArrayList<Promotion> gifts;
    public LinearLayout orderItemsContainer;
    public CheckoutGiftModule checkoutGiftModule;
    public ScrollView scrollContent;
    /**
     * Created during field initialization, before init runs, with this activity as the presenter's
     * view.
     */
    public final OrderItemsPresenter presenter = new OrderItemsPresenter(this);

    @Override
    public void init() {
        super.init();
        showOptionMenu(false);
        setTitle(R.string.title_order_items);
        setupToolbarTitle(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, which finishes the activity, so the slide-down exit animation
        // replaces the default one for that finish.
        overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down);
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public String pageLocation() {
        // getClass() returns the runtime class, so a subclass reports its own simple name here and
        // in screenClass.
        return getClass().getSimpleName();
    }

    @Override
    public String pageType() {
        return "checkout";
    }

    @Override
    public String screenClass() {
        return getClass().getSimpleName();
    }

    @Override
    public String screenName() {
        return "checkout/finalizar-pedido/itens";
    }
}
