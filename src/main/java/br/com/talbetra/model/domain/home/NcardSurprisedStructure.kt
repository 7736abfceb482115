/*
 * Single shared instance for the NCARD_SURPRISED section, holding no fields.
 */
package br.com.talbetra.model.domain.home

object NcardSurprisedStructure : DefaultStructure()
