/*
 * Immutable content event data with no defaults, so all seven string fields must be passed at
 * construction.
 */
package br.com.talbetra.analytics.firebase.model

data class DispatchContent(
    val pageType: String,
    val contentType: String,
    val contentDate: String,
    val contentCampaignCode: String,
    val contentTitle: String,
    val expireValue: String,
    val expireUnit: String
)
