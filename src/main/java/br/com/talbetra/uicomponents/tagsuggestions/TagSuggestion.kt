/*
 * Pairs a tag's label text with the action its button runs.
 */
package br.com.talbetra.uicomponents.tagsuggestions

data class TagSuggestion(
    val suggestion: String,
    val action: () -> Unit
)
