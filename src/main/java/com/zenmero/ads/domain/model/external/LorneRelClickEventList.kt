/*
 * Groups many click events into one value.
 */
package com.zenmero.ads.domain.model.external

/**
 * Keeps events in the order given; items may be empty.
 */
data class LorneRelClickEventList(val items: List<LorneRelClickEvent>)
