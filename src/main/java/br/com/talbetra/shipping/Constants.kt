/*
 * Shared shipping constants. TEXT_INVALIDATED is the type value that the domain checks treat as
 * invalid.
 */
package br.com.talbetra.shipping

const val INT_EMPTY = 0

const val TEXT_INVALIDATED = "INVALIDATED"

const val PICKUP_KEY = "PICKUP_STORE"

const val INT_INVALIDATE = -1
