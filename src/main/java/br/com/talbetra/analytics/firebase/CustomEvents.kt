/*
 * Custom event names; FirebaseLogger's log methods send these same strings as literals.
 */
package br.com.talbetra.analytics.firebase

const val UNKNOWN_LINK_OPENED = "unknown_link_opened"

const val MAPPED_UNKNOWN_LINK = "mapped_unknown_link"

const val DEVICE_BLOCKED = "device_blocked"
