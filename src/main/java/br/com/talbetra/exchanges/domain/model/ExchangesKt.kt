/*
 * Maps a network exchanges page to the domain Exchanges and hands the request list to its own list
 * transformTo.
 */
@file:JvmName("ExchangesKt")

package br.com.talbetra.exchanges.domain.model

import br.com.talbetra.core.orZero
import talbetra.com.napps.network.api.model.response.exchanges.ExchangesResponse

/**
 * A null requests list produces a page with no requests instead of an error.
 */
fun ExchangesResponse.transformTo() =
    Exchanges(
        requests = requests?.transformTo() ?: listOf(),
        pageDate = pageDate.orEmpty(),
        nextPageDate = nextPageDate.orEmpty(),
        lastPageDate = lastPageDate.orEmpty(),
        pageElements = pageElements.orZero()
    )
