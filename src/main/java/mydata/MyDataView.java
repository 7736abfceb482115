/*
 * Names the view contract of the personal data screen, adding nothing to CustomerView.
 */
package mydata;

import app.customer.CustomerView;

public interface MyDataView extends CustomerView {}
