/*
 * Serializable request body for confirming checkout. It holds the client IP address, the chosen
 * payment as both a single entry and a list, and the per-seller freight choices.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckoutConfirmRequest implements Serializable {

    private String                      ipAddress;
    private SelectedPayment             selectedPayment;
    /**
     * Kept apart from selectedPayment: nothing here keeps the single entry and the list in
     * agreement, so either or both may be set.
     */
    private List<SelectedPayment>   selectedPayments;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances.
     */
    private ArrayList<SellerFreightItem> sellerFreightItems;

    public String getIpAddress() {
        return ipAddress;
    }

    public SelectedPayment getSelectedPayment() {
        return selectedPayment;
    }

    public List<SelectedPayment> getSelectedPayments() {
        return selectedPayments;
    }

    public ArrayList<SellerFreightItem> getSellerFreightItems() {
        return sellerFreightItems;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setSelectedPayment(SelectedPayment selectedPayment) {
        this.selectedPayment = selectedPayment;
    }

    public void setSelectedPayments(List<SelectedPayment> selectedPayments) {
        this.selectedPayments = selectedPayments;
    }

    public void setSellerFreightItems(ArrayList<SellerFreightItem> sellerFreightItems) {
        this.sellerFreightItems = sellerFreightItems;
    }
}
