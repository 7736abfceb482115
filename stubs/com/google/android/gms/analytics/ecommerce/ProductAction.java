/*
 * Stand-in for Google Analytics' com.google.android.gms.analytics.ecommerce.ProductAction
 * (play-services-analytics, which no registry here serves): the action (&pa), its list name
 * (&pal) and the transaction fields (&ti, &tr, &ts, &tcc). Only the members the app calls.
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    private final Map<String, String> fields = new HashMap<>();

    public ProductAction(String action) {
        fields.put("&pa", action);
    }

    public static final String ACTION_PURCHASE = "purchase";

    public ProductAction setTransactionId(String value) {
        fields.put("&ti", value);
        return this;
    }

    public ProductAction setTransactionRevenue(double value) {
        fields.put("&tr", Double.toString(value));
        return this;
    }

    public ProductAction setTransactionShipping(double value) {
        fields.put("&ts", Double.toString(value));
        return this;
    }

    public ProductAction setTransactionCouponCode(String value) {
        fields.put("&tcc", value);
        return this;
    }

    public ProductAction setProductActionList(String value) {
        fields.put("&pal", value);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(fields);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
