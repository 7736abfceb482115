/*
 * Stand-in for Google Analytics' com.google.android.gms.analytics.Tracker (play-services-analytics,
 * which no registry here serves): keeps the fields set on it and merges them into each hit sent.
 * There is no analytics server here, so a sent hit goes no further than the last-hit record.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();
    private Map<String, String> lastHit = new HashMap<>();

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public String get(String key) {
        return fields.get(key);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        lastHit = hit;
    }
}
