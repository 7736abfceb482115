/*
 * Holds one inbox message for display; only read is mutable, so a row can be marked read in place.
 */
package br.com.talbetra.messagecenter.uimodel

import br.com.talbetra.model.domain.messagecenter.InboxMessageCustom

data class InboxMessageUiModel(
    val id: String,
    val title: String,
    val sendDate: String,
    var read: Boolean,
    val url: String,
    val custom: InboxMessageCustom? = null,
    val expireDate: String,
)
