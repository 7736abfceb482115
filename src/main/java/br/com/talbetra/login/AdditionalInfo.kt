/*
 * Serializable holder for an ID token carried alongside social user data.
 */
package br.com.talbetra.login

import java.io.Serializable

data class AdditionalInfo(val idToken: String) : Serializable
