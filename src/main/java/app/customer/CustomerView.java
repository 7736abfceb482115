/*
 * View contract that adds showing a loaded customer to the base view's callbacks.
 */
package app.customer;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.register.CustomerResponse;

public interface CustomerView extends BaseContract.BaseView {

    void showCustomer(CustomerResponse customer);
}
