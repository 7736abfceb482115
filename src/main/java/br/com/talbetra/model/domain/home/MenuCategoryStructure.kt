/*
 * Single shared instance for the menu category section, carrying no data.
 */
package br.com.talbetra.model.domain.home

object MenuCategoryStructure : DefaultStructure()
