/*
 * One question and its answer, each with its creation time kept as a String.
 */
package br.com.talbetra.questionsanswers.questionlisting.presentation.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionsModel(
    val question: String,
    val questionCreatedAt: String,
    val answer: String,
    val answerCreatedAt: String
) : Serializable
