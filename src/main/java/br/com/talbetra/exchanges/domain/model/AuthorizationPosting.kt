/*
 * Domain value holding an authorization code and its expiration date, kept from shrinking and
 * Java-serializable.
 */
package br.com.talbetra.exchanges.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AuthorizationPosting(val code: String = "", val expirationDate: String = "") : Serializable
