/*
 * Holds one inbox message with nullable dates; only deleted and read can change after creation,
 * and both start false.
 */
package br.com.talbetra.model.domain.messagecenter

import java.util.Date

data class InboxMessageDomain(
    var deleted: Boolean = false,
    val id: String = "",
    var read: Boolean = false,
    val sendDateUtc: Date? = null,
    val endDateUtc: Date? = null,
    val title: String = "",
    val url: String = "",
    val custom: String? = null,
    val expireDateUtc: Date? = null
)
