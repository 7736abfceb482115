/*
 * Stand-in for Google Analytics' com.google.android.gms.analytics.ecommerce.ProductAction
 * (play-services-analytics, which no registry here serves): the action (&pa) and its list name
 * (&pal). Only the members the app calls.
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    private final Map<String, String> fields = new HashMap<>();

    public ProductAction(String action) {
        fields.put("&pa", action);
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
