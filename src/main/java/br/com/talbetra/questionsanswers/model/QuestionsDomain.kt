/*
 * One question and its answer with creation times, all strings defaulting to empty.
 */
package br.com.talbetra.questionsanswers.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionsDomain(
    val question: String = "",
    val questionCreatedAt: String = "",
    val answer: String = "",
    val answerCreatedAt: String = ""
) : Serializable
