/*
 * Defines four top-level string constants, each valued as its name without the NCARD_ prefix.
 */
package br.com.talbetra.ncard

const val NCARD_UNKNOWN = "UNKNOWN"

const val NCARD_PRE_APPROVED = "PRE_APPROVED"

const val NCARD_APPROVED = "APPROVED"

const val NCARD_SURPRISED = "SURPRISED"
