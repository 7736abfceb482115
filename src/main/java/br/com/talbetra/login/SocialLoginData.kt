/*
 * Sealed base type for social login outcomes passed to result callbacks.
 */
package br.com.talbetra.login

sealed class SocialLoginData
