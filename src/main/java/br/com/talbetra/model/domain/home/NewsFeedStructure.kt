/*
 * Single shared instance for the news feed section, with no fields.
 */
package br.com.talbetra.model.domain.home

object NewsFeedStructure : DefaultStructure()
