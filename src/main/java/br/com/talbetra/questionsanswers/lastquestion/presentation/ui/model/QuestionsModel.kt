/*
 * Serializable UI model holding one question and its answer, each with its creation timestamp
 * string.
 */
package br.com.talbetra.questionsanswers.lastquestion.presentation.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionsModel (
    val question: String,
    val questionCreatedAt: String,
    val answer: String,
    val answerCreatedAt: String
) : Serializable
