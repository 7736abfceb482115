/*
 * Serializable product question summary; every field has a default, so an empty instance can be
 * built without arguments.
 */
package br.com.talbetra.questionsanswers.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionsDetailDomain(
    val productCode: String = "",
    val totalQuestions: Int = 0,
    val productEnabled: Boolean = true,
    val questions: List<QuestionsDomain> = listOf()
) : Serializable
