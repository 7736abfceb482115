/*
 * Wraps a list of ad events in one object.
 */
package com.zenmero.ads.domain.model.external

data class LorneRelEventList(
    val items: List<LorneRelEvent>
)
