/*
 * Structure built for ZENMERO_ADS_CAROUSEL records, keeping their type and title.
 */
package br.com.talbetra.model.domain.home

data class LorneRelStructure(
  val type: String = "",
  val title: String = "",
) : DefaultStructure()
