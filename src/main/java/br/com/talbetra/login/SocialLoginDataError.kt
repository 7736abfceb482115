/*
 * Stateless singleton outcome marking a failed social login, with no details.
 */
package br.com.talbetra.login

object SocialLoginDataError : SocialLoginData()
