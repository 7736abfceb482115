/*
 * Parameter keys for the link events; FirebaseLogger writes identical literal keys.
 */
package br.com.talbetra.analytics.firebase

const val MAPPED_LINK = "mapped_link"

const val UNKNOWN_LINK = "unknown_link"
