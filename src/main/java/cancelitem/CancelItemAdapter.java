/*
 * Shows an order's products as checkbox rows and, through the listener, keeps each box in step
 * with the activity's selectedProducts. setItems replaces the list, and setShippingRule stores the
 * delivery's cancel rule and rebinds every row. canCancel turns that rule into each row's enabled
 * state. While the rule is null every row is enabled. Once a rule is set, a selected product whose
 * row is bound disabled is dropped from the selection.
 */
package cancelitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shoestock.R;

import java.util.ArrayList;
import java.util.List;

import talbetra.com.napps.model.myorders.OrderProduct;
import talbetra.com.napps.model.rma.RmaProductRule;
import talbetra.com.napps.model.rma.RmaShippingRule;

/**
 * One checkable row a product of the order. Once the delivery's rule is known, products it does
 * not let cancel (none available, or the delivery not cancellable) can't be checked.
 */
public class CancelItemAdapter extends RecyclerView.Adapter<CancelItemAdapter.Holder> {

    public final Context context;
    public CancelItemListener listener;
    public final List<OrderProduct> items = new ArrayList<>();
    public RmaShippingRule shippingRule;

    public CancelItemAdapter(Context context, CancelItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(ArrayList<OrderProduct> products) {
        items.clear();
        items.addAll(products);
        notifyDataSetChanged();
    }

    public void setShippingRule(RmaShippingRule rule) {
        shippingRule = rule;
        notifyDataSetChanged();
    }

    /**
     * A null rule means it has not loaded yet, so every product is allowed. With a rule, the
     * product is allowed only when cancelling is allowed, the rule lists products, and the first
     * entry whose sku equals the product's has a quantity above zero. For example, a quantity of 0
     * or no matching sku gives false.
     */
    public boolean canCancel(OrderProduct product) {
        if (shippingRule == null) {
            return true;
        }
        if (!shippingRule.isAllowCancel() || shippingRule.getProducts() == null) {
            return false;
        }
        for (RmaProductRule rule : shippingRule.getProducts()) {
            if (rule.getSku() != null && rule.getSku().equals(product.getSku())) {
                return rule.getQuantityAvailable() > 0;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((CheckBox) LayoutInflater.from(context).inflate(R.layout.view_cancel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final OrderProduct product = items.get(position);
        CheckBox check = holder.check;
        // Cleared before setChecked, so restoring a recycled row's state does not fire the
        // previous product's listener.
        check.setOnCheckedChangeListener(null);
        check.setText(product.getProductName());
        boolean enabled = canCancel(product);
        check.setEnabled(enabled);
        // Removes an already selected product whose row is now disabled, so the selection drops it
        // as soon as that row is bound.
        if (!enabled && listener != null && listener.activity.selectedProducts.contains(product)) {
            listener.onItemChecked(product, false);
        }
        check.setChecked(enabled && listener != null && listener.activity.selectedProducts.contains(product));
        check.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) {
                listener.onItemChecked(product, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final CheckBox check;

        public Holder(CheckBox check) {
            super(check);
            this.check = check;
        }
    }
}
