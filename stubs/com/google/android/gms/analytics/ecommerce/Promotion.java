/*
 * Stand-in for Google Analytics' com.google.android.gms.analytics.ecommerce.Promotion
 * (play-services-analytics, which no registry here serves): holds the promotion fields under
 * the keys the library uses (id, nm, cr, ps). Only the setters the app calls.
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Promotion {
    private final Map<String, String> fields = new HashMap<>();

    public Promotion setId(String value) {
        fields.put("id", value);
        return this;
    }

    public Promotion setName(String value) {
        fields.put("nm", value);
        return this;
    }

    public Promotion setCreative(String value) {
        fields.put("cr", value);
        return this;
    }

    public Promotion setPosition(String value) {
        fields.put("ps", value);
        return this;
    }

    public Map<String, String> build(String prefix) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            out.put(prefix + e.getKey(), e.getValue());
        }
        return out;
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
