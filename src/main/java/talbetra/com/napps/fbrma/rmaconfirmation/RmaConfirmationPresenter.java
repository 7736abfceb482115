/*
 * Turns the confirmation screen's data into one Rma body and posts it. confirm shows loading,
 * builds the body with buildRma and runs postRma through the base presenter's execute. The two
 * handlers below each hide loading first, then pass the view either the answer or the error.
 * buildRma is static and touches no view state, so its result depends only on its arguments.
 */
package talbetra.com.napps.fbrma.rmaconfirmation;

import java.util.ArrayList;
import java.util.List;

import rmaoptionbase.RmaOptionBaseActivity;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.fbrma.rmaaccount.model.BankData;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.myorders.OrderProduct;
import talbetra.com.napps.model.rma.Rma;
import talbetra.com.napps.model.rma.RmaOrder;
import talbetra.com.napps.model.rma.RmaProduct;
import talbetra.com.napps.model.rma.RmaRefundInformation;

/**
 * Sends the request built from the order, the chosen products and the refund choice.
 */
public class RmaConfirmationPresenter extends BasePresenter<Rma, RmaConfirmationView> {

    public RmaConfirmationPresenter(RestClient api, RmaConfirmationView view) {
        super(api, view);
    }

    public void confirm(RmaOrder order, List<OrderProduct> selectedProducts, int confirmationType, BankData bankData) {
        mView.showLoading();
        execute(mApi.getServices().postRma(buildRma(order, selectedProducts, confirmationType, bankData)));
    }

    /**
     * The order's products with a reason (a return) go as they are; otherwise (a cancel) each
     * selected product goes with its quantity. Bank data, when given, fills the refund account.
     */
    public static Rma buildRma(RmaOrder order, List<OrderProduct> selectedProducts, int confirmationType, BankData bankData) {
        // These are the products that RmaReasonBaseActivity.applyReason already filled with reason
        // ids, so they are sent unchanged.
        List<RmaProduct> products = order.getRmaProducts();
        // A null or empty list falls back to the selected products: skus A with quantity 1 and B
        // with quantity 3 give two products; with no selection the request goes with an empty
        // list.
        if (products == null || products.isEmpty()) {
            products = new ArrayList<>();
            if (selectedProducts != null) {
                for (OrderProduct selected : selectedProducts) {
                    RmaProduct product = new RmaProduct(selected.getSku());
                    product.setQuantity(selected.getQuantity());
                    products.add(product);
                }
            }
        }
        // The refund option is derived from confirmationType by
        // RmaOptionBaseActivity.refundOption; without bank data only that option is sent.
        RmaRefundInformation refund = new RmaRefundInformation(RmaOptionBaseActivity.refundOption(confirmationType));
        if (bankData != null) {
            // Field names differ between the two models: agency becomes the branch, ownerName the
            // holder and doc the holder id.
            refund.setBankName(bankData.getBankName());
            refund.setBankBranch(bankData.getAgency());
            refund.setAccountNumber(bankData.getAccount());
            refund.setAccountType(bankData.getAccountType());
            refund.setAccountHolder(bankData.getOwnerName());
            refund.setAccountHolderId(bankData.getDoc());
        }
        return new Rma(order.getOrderId(), products, refund);
    }

    @Override
    public void handleResponse(Rma response) {
        mView.hideLoading();
        mView.showCompleted(response);
    }

    @Override
    public void handleResponseError(Rma errorResult) {
        mView.hideLoading();
        mView.showError();
    }
}
