/*
 * Maps message-center data into Firebase dispatch objects and hands them to FirebaseAnalytics.
 * Inbox-message events combine the message's dates and title with fixed page, content and
 * expiry-unit labels. Screen views work out the login and postal-code status from the user id,
 * then add the current campaign and the time of sending.
 */
package br.com.talbetra.messagecenter.analytics

import br.com.talbetra.analytics.firebase.FirebaseAnalytics
import br.com.talbetra.analytics.firebase.FirebaseAnalyticsEvent
import br.com.talbetra.analytics.firebase.model.DispatchContent
import br.com.talbetra.analytics.firebase.model.DispatchManualScreenView
import br.com.talbetra.core.getRegisterTypeAlias
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.messagecenter.uimodel.InboxMessageUiModel
import br.com.talbetra.model.domain.messagecenter.UserDataDomain
import java.util.Date

class MessageCenterAnalyticsImpl(
    private val analytics: FirebaseAnalytics
) : MessageCenterAnalytics {

    override fun sendEvent(inboxMessage: InboxMessageUiModel, campaignCode: String, event: FirebaseAnalyticsEvent) {
        // The arguments are positional, so their order must follow DispatchContent's parameter
        // order.
        val contentDispatch = DispatchContent(
            PAGE_TYPE_VALUE,
            CONTENT_TYPE_VALUE,
            inboxMessage.sendDate,
            campaignCode,
            inboxMessage.title,
            inboxMessage.expireDate,
            EXPIRE_UNIT_VALUE
        )
        analytics.sendContentEvent(event.eventName, contentDispatch)
    }

    override fun sendScreenViewEvent(userData: UserDataDomain, event: FirebaseAnalyticsEvent) {
        // A user counts as logged in when the id is filled and is not the anonymous one
        val userLogado =
            if (userData.idUsuario != "" && !userData.idUsuario.startsWith(UUID_ANONYMOUS)) LOGADO else NAO_LOGADO
        // Uses the same logged-in check as userLogado, but yields the English labels.
        val loginStatus =
            if (userData.idUsuario != "" && !userData.idUsuario.startsWith(UUID_ANONYMOUS)) LOGGED_IN else LOGGED_OUT
        // The postal-code status is reported only for logged-in users. For example, an idUsuario
        // of "anonymous-42" gives "undefined" whatever cepPreenchido holds, while a real id with
        // an empty cepPreenchido gives "0".
        val cepStatus =
            if (userData.idUsuario != "" && !userData.idUsuario.startsWith(UUID_ANONYMOUS)) {
                if (userData.cepPreenchido == "") POSTAL_CODE_NOT_FILLED else POSTAL_CODE_FILLED
            } else {
                STATUS_UNDEFINED
            }

        analytics.sendScreenViewEvent(
            event.eventName,
            DispatchManualScreenView(
                idUsuario = userData.idUsuario,
                loginAtivo = userLogado,
                cidadeuf = userData.cidadeuf,
                pageType = PAGE_TYPE_VALUE,
                cepPreenchido = cepStatus,
                campanha = CurrentCampaign.instance.getCurrentCampaign(),
                tipoCadastro = userData.tipoCadastro.getRegisterTypeAlias(),
                loginStatus = loginStatus,
                sexo = userData.sexo,
                customerId = userData.customerId,
                screenName = PAGE_TYPE_VALUE,
                timestamp = Date().time.toString()
            )
        )
    }

    companion object {
        const val PAGE_TYPE_VALUE = "push-notifications"
        const val CONTENT_TYPE_VALUE = "inbox_push"
        const val EXPIRE_UNIT_VALUE = "date"

        /**
         * Matched as a prefix, so any id that starts with "anonymous" counts as logged out.
         */
        const val UUID_ANONYMOUS = "anonymous"
        const val LOGADO = "logado"
        const val NAO_LOGADO = "nao-logado"
        const val POSTAL_CODE_FILLED = "1"
        const val POSTAL_CODE_NOT_FILLED = "0"
        const val STATUS_UNDEFINED = "undefined"
        const val LOGGED_IN = "Logged-in"
        const val LOGGED_OUT = "Logged-out"
    }
}
