/*
 * Home structure variant that holds only a required platform string with no default.
 */
package br.com.talbetra.model.domain.home

data class TelvoVioStructure(
    val platform: String
): DefaultStructure()
