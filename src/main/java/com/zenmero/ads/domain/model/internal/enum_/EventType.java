/*
 * Enum of three event kinds, CLICK, IMPRESSION and VIEW, in declaration order.
 */
package com.zenmero.ads.domain.model.internal.enum_;

public enum EventType {
    CLICK,
    IMPRESSION,
    VIEW
}
