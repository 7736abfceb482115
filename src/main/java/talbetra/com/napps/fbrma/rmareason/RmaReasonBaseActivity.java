/*
 * One screen class serves every level of the reason tree. With reasonList null it asks the
 * presenter for the first level by the order's type; a screen opened for sub-reasons gets its list
 * and shows it at once. rmaOrder, rmaRule and activityTitle are handed on unchanged to each next
 * screen, and reasonId carries the id of the reason whose sub-reasons are listed. A final reason
 * is written into rmaOrder by applyReason before the option screen starts with that same order.
 */
package talbetra.com.napps.fbrma.rmareason;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shoestock.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import rmaheaderview.RmaHeader;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.fbrma.rmaoption.RmaOptionActivity_;
import talbetra.com.napps.model.myorders.OrderProduct;
import talbetra.com.napps.model.rma.RmaOrder;
import talbetra.com.napps.model.rma.RmaProduct;
import talbetra.com.napps.model.rma.RmaReason;
import talbetra.com.napps.model.rma.RmaRule;

import utils.RmaTypeTitles;

/**
 * Lists the reasons for a return: the first level comes from the back end, a reason with
 * sub-reasons opens this screen again with them, and a final reason goes on to the options.
 */
public abstract class RmaReasonBaseActivity extends BaseActivity implements RmaReasonView {

    public static final int ANIMATION_UP = 1;

    public RmaOrder rmaOrder;
    public RmaRule rmaRule;
    /**
     * 0 on the first level, which applyReason reads as having no parent reason.
     */
    public int reasonId;
    public int activityTitle;
    public ArrayList<RmaReason> reasonList;
    public int animationType;
    public LinearLayout itemList;
    public RmaHeader rmaHeader;
    public RmaReasonPresenter presenter;

    @Override
    public void init() {
        super.init();
        showOptionMenu(false);
        if (activityTitle == 0) {
            activityTitle = RmaTypeTitles.fromType(rmaOrder.getType());
        }
        setTitle(activityTitle);
        setupToolbarTitle(true);
        rmaHeader.bind(22, rmaOrder);
        // A null list means the first level, which is loaded; a passed list needs no request.
        if (reasonList == null) {
            presenter = new RmaReasonPresenter(mApi, this);
            presenter.loadReasons(rmaOrder.getType());
        } else {
            showReasons(reasonList);
        }
    }

    @Override
    public void showReasons(List<RmaReason> reasons) {
        // Clears earlier rows, so a second call replaces the list instead of appending to it.
        itemList.removeAllViews();
        for (final RmaReason reason : reasons) {
            // The cast requires the root of view_rma_item to be a TextView; inflating with the
            // parent but unattached gives it the list's layout params before addView.
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.view_rma_item, itemList, false);
            item.setText(reason.getDescription());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReasonClick(reason);
                }
            });
            itemList.addView(item);
        }
    }

    public void onReasonClick(RmaReason reason) {
        // An empty sub-reason list counts as a final reason, the same as null.
        if (reason.getSubReasons() != null && !reason.getSubReasons().isEmpty()) {
            // The clicked reason's id becomes the next screen's reasonId, so the choice made there
            // is saved as its sub-reason.
            new RmaReasonActivity_.RmaReasonIntentBuilder(this)
                    .setRmaOrder(rmaOrder)
                    .setReasonId(reason.getId())
                    .setActivityTitle(activityTitle)
                    .setReasonList(new ArrayList<>(reason.getSubReasons()))
                    .setRmaRule(rmaRule)
                    .startForResult(9998)
                    .withAnimation(R.anim.slide_in_from_right, R.anim.slide_out_to_the_left);
            return;
        }
        // Must run before the builder, so the option screen gets the order with the reason already
        // on its products.
        applyReason(rmaOrder, reasonId, reason);
        // All of the order's products go as the selection, or an empty list when the order has
        // none.
        new RmaOptionActivity_.RmaOptionIntentBuilder(this)
                .setRmaOrder(rmaOrder)
                .setRmaRule(rmaRule)
                .setActivityTitle(activityTitle)
                .setSelectedProducts(rmaOrder.getProducts() == null ? new ArrayList<OrderProduct>() : new ArrayList<>(rmaOrder.getProducts()))
                .startForResult(9998)
                .withAnimation(R.anim.slide_in_from_right, R.anim.slide_out_to_the_left);
    }

    /**
     * Puts the reason on the order's returned product. With a parent reason (parentId not 0) the
     * chosen one is its sub-reason.
     */
    public static void applyReason(RmaOrder order, int parentId, RmaReason reason) {
        // An order with no returned products gets one built from its prodSku and prodQtd, so the
        // loop below has a product to fill.
        if (order.getRmaProducts() == null || order.getRmaProducts().isEmpty()) {
            RmaProduct product = new RmaProduct(order.getProdSku());
            product.setQuantity(order.getProdQtd());
            order.setRmaProducts(CollectionsKt.arrayListOf(product));
        }
        for (RmaProduct product : order.getRmaProducts()) {
            // Every product gets the same reason. parentId 5 with reason 12 gives reason id "5"
            // and sub-reason id "12"; parentId 0 with reason 7 gives reason id "7" and sets no
            // sub-reason.
            if (parentId != 0) {
                product.setRmaReasonId(String.valueOf(parentId));
                product.setRmaSubReasonId(String.valueOf(reason.getId()));
            } else {
                product.setRmaReasonId(String.valueOf(reason.getId()));
            }
            // The description is the chosen reason's own, which is the sub-reason's when there is
            // a parent.
            product.setRmaReasonDescription(reason.getDescription());
        }
    }

    @Override
    public void showError() {
        createDialog(R.string.rma_error_title, R.string.rma_error_message).show();
    }

    @Override
    public void showLoading() {
        itemList.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        itemList.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition applies to this closing because it follows super.finish(); any other
        // animationType keeps the default transition.
        if (animationType == ANIMATION_UP) {
            overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down);
        }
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
        return "minha-conta/pedidos/devolucao/motivo";
    }
}
