/*
 * Converts a product's question-detail domain object into its UI model, copying the scalar fields
 * and mapping each question; a null question list becomes an empty list.
 */
package br.com.talbetra.questionsanswers.lastquestion.presentation.ui.model

import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain

fun QuestionsDetailDomain.toModelLastQuestion(): QuestionsDetailModel {
    return QuestionsDetailModel(
        productCode = this.productCode,
        totalQuestions = this.totalQuestions,
        productEnabled = this.productEnabled,
        questions = this.questions?.map { it.toModelLastQuestion() } ?: emptyList()
    )
}
