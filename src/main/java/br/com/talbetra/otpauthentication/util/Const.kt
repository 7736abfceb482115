/*
 * Holds the countdown tick interval for OTP authentication, one second.
 */
package br.com.talbetra.otpauthentication.util

const val DELAY_COUNTDOWN_IN_MILLIS: Long = 1000
