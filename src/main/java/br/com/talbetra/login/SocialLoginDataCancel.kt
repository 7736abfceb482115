/*
 * Stateless singleton outcome marking a cancelled social login.
 */
package br.com.talbetra.login

object SocialLoginDataCancel : SocialLoginData()
