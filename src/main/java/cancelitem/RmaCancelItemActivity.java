/*
 * Abstract base screen that holds the order, the selected products and the adapter, and feeds the
 * delivery view model's rule into the adapter. Its analytics overrides return a fixed page type
 * and screen name, and use the runtime class's simple name as both page location and screen class.
 */
package cancelitem;

import androidx.recyclerview.widget.RecyclerView;

import br.com.talbetra.core.rx.SchedulerStrategies;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import org.koin.java.KoinJavaComponent;

import rmaheaderview.RmaHeader;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.model.myorders.OrderProduct;
import talbetra.com.napps.model.rma.RmaOrder;
import talbetra.com.napps.model.rma.RmaRule;

/**
 * Lets the customer pick which products of a delivery to cancel; the delivery's rule, once
 * loaded, decides which of them can be picked. Continue goes on to the refund options.
 */
public abstract class RmaCancelItemActivity extends BaseActivity {

    public RmaOrder rmaOrder;
    public RmaRule rmaRule;
    public CancelItemAdapter adapter;
    public RecyclerView productList;
    public RmaHeader rmaHeader;
    public ArrayList<OrderProduct> selectedProducts = new ArrayList<>();
    public int screenTitle;
    /**
     * Both dependencies are resolved from Koin lazily, on the first getValue.
     */
    public final Lazy<OrderDeliveryViewModel> orderViewModel = KoinJavaComponent.inject(OrderDeliveryViewModel.class);
    public final Lazy<SchedulerStrategies> deliveryParams = KoinJavaComponent.inject(SchedulerStrategies.class);

    @Override
    public void init() {
        super.init();
        // The rule reaches the adapter only through this observer, so adapter must be assigned
        // before a value arrives. Observing with this activity as owner stops updates once it is
        // destroyed.
        orderViewModel.getValue().getDelivery().observe(this, rule -> adapter.setShippingRule(rule));
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public String pageLocation() {
        return getClass().getSimpleName();
    }

    @Override
    public String pageType() {
        return "minha-conta";
    }

    @Override
    public String screenClass() {
        return getClass().getSimpleName();
    }

    @Override
    public String screenName() {
        return "minha-conta/pedidos/cancelamento";
    }
}
