/*
 * Whether a preference type takes one or several selections; UNIQUE is the default.
 */
package br.com.talbetra.bravovel.domain.model

enum class PreferenceSelectionType { UNIQUE, MULTIPLE }
