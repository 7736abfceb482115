/*
 * Maps one domain question into the UI question model by copying the question, the answer and both
 * timestamp strings field for field.
 */
package br.com.talbetra.questionsanswers.lastquestion.presentation.ui.model

import br.com.talbetra.questionsanswers.model.QuestionsDomain

fun QuestionsDomain.toModelLastQuestion(): QuestionsModel {
    return QuestionsModel(
        question = this.question,
        questionCreatedAt = this.questionCreatedAt,
        answer = this.answer,
        answerCreatedAt = this.answerCreatedAt
    )
}
