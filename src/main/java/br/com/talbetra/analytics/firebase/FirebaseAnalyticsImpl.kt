/*
 * Implements the FirebaseAnalytics interface by copying each dispatch model's fields into a
 * Bundle, under the keys from FirebaseAnalyticsParams. It then logs that Bundle with the wrapped
 * Firebase SDK instance, under the event name the caller passes. Each method adds device = "app"
 * through DEVICE_PARAM. Model values are put exactly as they are, with none of the empty or null
 * filtering that FirebaseLogger applies through isNotEmpty.
 */
package br.com.talbetra.analytics.firebase

import android.os.Bundle
import android.util.Log

import br.com.talbetra.analytics.firebase.FirebaseAnalyticsParams.*
import br.com.talbetra.analytics.firebase.model.DispatchContent
import br.com.talbetra.analytics.firebase.model.DispatchManualScreenView
import br.com.talbetra.analytics.firebase.model.DispatchMicroconversionCatalog

/**
 * Value sent under the device key by all three methods below.
 */
const val DEVICE_PARAM = "app"

class FirebaseAnalyticsImpl(
    private val firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics
) : FirebaseAnalytics {

    /**
     * Content events carry page, campaign, title and expiry details; expireValue and expireUnit
     * are sent as strings under expiry_value and expiry_unit.
     */
    override fun sendContentEvent(eventName: String, dispatchContent: DispatchContent) {
        val params = Bundle().apply {
            putString(DEVICE.paramName, DEVICE_PARAM)
            putString(PAGE_TYPE.paramName, dispatchContent.pageType)
            putString(CONTENT_TYPE.paramName, dispatchContent.contentType)
            putString(CONTENT_DATE.paramName, dispatchContent.contentDate)
            putString(CONTENT_CAMPAIGN_CODE.paramName, dispatchContent.contentCampaignCode)
            putString(CONTENT_TITLE.paramName, dispatchContent.contentTitle)
            putString(EXPIRE_VALUE.paramName, dispatchContent.expireValue)
            putString(EXPIRE_UNIT.paramName, dispatchContent.expireUnit)
        }

        firebaseAnalytics.logEvent(eventName, params)
    }

    override fun sendMicroconversionCatalogEvent(
        eventName: String,
        microconversionCatalog: DispatchMicroconversionCatalog
    ) {
        val params = Bundle().apply {
            putString(CONTENT_TYPE.paramName, microconversionCatalog.contentType)
            putString(PAGE_TYPE.paramName, microconversionCatalog.pageType)
            putString(DEVICE.paramName, DEVICE_PARAM)
        }

        firebaseAnalytics.logEvent(eventName, params)
        // Writes the same bundle to logcat, under the tag microconversion_catalog, after it has
        // been handed to Firebase.
        Log.d("microconversion_catalog", params.toString())
    }

    /**
     * Keys here match the custom keys FirebaseLogger.dispatchManualScreenView writes, such as
     * cidadeuf, loginAtivo and custom_timestamp. Values are taken straight from the model, with no
     * logged-in derivation and no blank checks.
     */
    override fun sendScreenViewEvent(eventName: String, dispatchScreenView: DispatchManualScreenView) {
        val params = Bundle().apply {
            putString(CITY_UF.paramName, dispatchScreenView.cidadeuf)
            putString(LOGIN_ENABLED.paramName, dispatchScreenView.loginAtivo)
            putString(CUSTOMER_ID.paramName, dispatchScreenView.customerId)
            putString(TYPE_REGISTER.paramName, dispatchScreenView.tipoCadastro)
            putString(DEVICE.paramName, DEVICE_PARAM)
            putString(USER_ID.paramName, dispatchScreenView.idUsuario)
            putString(SCREEN_NAME.paramName, dispatchScreenView.screenName)
            putString(CAMPAIGN.paramName, dispatchScreenView.campanha)
            putString(GENDER.paramName, dispatchScreenView.sexo)
            putString(PAGE_TYPE.paramName, dispatchScreenView.pageType)
            putString(TIMESTAMP.paramName, dispatchScreenView.timestamp)
            putString(LOGIN_STATUS.paramName, dispatchScreenView.loginStatus)
            putString(ZIPCODE_FILLED.paramName, dispatchScreenView.cepPreenchido)
        }

        firebaseAnalytics.logEvent(eventName, params)
    }
}
