/*
 * Provider name strings, one for each social login service.
 */
package br.com.talbetra.login

const val PROVIDER_FACEBOOK = "FACEBOOK"
const val PROVIDER_GOOGLE = "GOOGLE"
const val PROVIDER_APPLE = "APPLE"
