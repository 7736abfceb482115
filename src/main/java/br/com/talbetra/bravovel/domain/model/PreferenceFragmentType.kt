/*
 * Tags a step with its kind and an optional body to show.
 */
package br.com.talbetra.bravovel.domain.model

import androidx.annotation.Keep

@Keep
data class PreferenceFragmentType(
    val type: Int,
    val content: AllItemsBody?
) {
    /**
     * The allowed values for type are kept as Int constants, not an enum.
     */
    companion object {
        const val PRESENTATION_TYPE = 0
        const val QUESTION_TYPE = 1
        const val CONGRATULATION_TYPE = 2
    }
}
