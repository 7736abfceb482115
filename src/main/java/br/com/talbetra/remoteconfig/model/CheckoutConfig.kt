/*
 * Holds a contract URL and a minimum-payment warning text.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class CheckoutConfig(val contractUrl: String, val warningMinimumPayment: String)
