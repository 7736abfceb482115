/*
 * Converts domain inbox messages into display models, one per input in the same order, parsing
 * each custom JSON string and formatting both UTC dates.
 */
package br.com.talbetra.messagecenter.uimodel

import br.com.talbetra.model.domain.messagecenter.InboxMessageCustom
import br.com.talbetra.model.domain.messagecenter.InboxMessageDomain
import br.com.talbetra.util.DateUtils
import com.google.gson.Gson

fun List<InboxMessageDomain>.toInboxMessageUiModel() =
    map { inboxMessageDomain ->
        val custom = Gson().fromJson(inboxMessageDomain.custom, InboxMessageCustom::class.java)

        InboxMessageUiModel(
            id = inboxMessageDomain.id,
            title = inboxMessageDomain.title,
            sendDate = DateUtils.getFormattedDate(inboxMessageDomain.sendDateUtc),
            read = inboxMessageDomain.read,
            url = inboxMessageDomain.url,
            custom = custom,
            expireDate = DateUtils.getFormattedDate(inboxMessageDomain.expireDateUtc)
        )
    }
