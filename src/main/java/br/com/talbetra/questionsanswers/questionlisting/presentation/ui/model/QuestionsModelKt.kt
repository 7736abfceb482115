/*
 * Copies a QuestionsDomain by position, so argument order must match QuestionsModel's constructor.
 */
package br.com.talbetra.questionsanswers.questionlisting.presentation.ui.model

import br.com.talbetra.questionsanswers.model.QuestionsDomain

fun QuestionsDomain.toModel() = QuestionsModel(
    question,
    questionCreatedAt,
    answer,
    answerCreatedAt
)
