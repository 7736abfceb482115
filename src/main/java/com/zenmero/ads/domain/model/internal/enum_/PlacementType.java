/*
 * Enum of two placement kinds, CAROUSEL and SEARCH_RESULTS, in declaration order.
 */
package com.zenmero.ads.domain.model.internal.enum_;

public enum PlacementType {
    CAROUSEL,
    SEARCH_RESULTS
}
