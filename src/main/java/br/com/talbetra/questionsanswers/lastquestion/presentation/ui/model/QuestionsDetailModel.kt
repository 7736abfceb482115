/*
 * Serializable UI state for a product's questions, kept from code shrinking, with defaults so an
 * empty instance can be built.
 */
package br.com.talbetra.questionsanswers.lastquestion.presentation.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionsDetailModel (
    val productCode: String = "",
    val totalQuestions: Int = 0,
    val productEnabled: Boolean = true,
    val questions: List<QuestionsModel> = emptyList()
): Serializable
