/*
 * One page of exchange requests with its paging markers; every field has a default, so an empty
 * page needs no arguments.
 */
package br.com.talbetra.exchanges.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Exchanges(
    val requests: List<RequestExchange> = listOf(),
    val pageDate: String = "",
    val nextPageDate: String = "",
    val lastPageDate: String = "",
    val pageElements: Int = 0
) : Serializable
