/*
 * Converts between java.util.Date and epoch-millisecond Long values in both directions, passing
 * null through unchanged so nullable values stay null.
 */
package com.zenmero.ads.data.db;

import java.util.Date;

public final class Converters {
    public final Long dateToTimestamp(Date date) {
        if (date != null) {
            return Long.valueOf(date.getTime());
        }
        return null;
    }

    public final Date fromTimestamp(Long timestamp) {
        if (timestamp != null) {
            return new Date(timestamp.longValue());
        }
        return null;
    }
}
