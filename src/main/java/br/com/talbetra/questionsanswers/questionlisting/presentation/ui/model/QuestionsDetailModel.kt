/*
 * One product's question details; every field has a default, so an empty instance is valid.
 */
package br.com.talbetra.questionsanswers.questionlisting.presentation.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionsDetailModel(
    val productCode: String = "",
    val totalQuestions: Int = 0,
    val productEnabled: Boolean = true,
    val questions: List<QuestionsModel> = listOf()
) : Serializable
