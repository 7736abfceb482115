/*
 * Integer request codes, one per provider, that tell activity results apart.
 */
package br.com.talbetra.login

const val REQUEST_CODE_FACEBOOK = 64206
const val REQUEST_CODE_GOOGLE = 2760
const val REQUEST_CODE_APPLE = 2761
