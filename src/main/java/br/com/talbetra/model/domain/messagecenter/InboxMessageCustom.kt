/*
 * Holds a title that can be reassigned and a fixed content string, both empty by default.
 */
package br.com.talbetra.model.domain.messagecenter

data class InboxMessageCustom(
    var customTitle: String = "",
    val customContent: String = ""
)
