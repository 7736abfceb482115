/*
 * Maps domain question details to QuestionsDetailModel; a null questions list becomes an empty
 * one.
 */
package br.com.talbetra.questionsanswers.questionlisting.presentation.ui.model

import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain

fun QuestionsDetailDomain.toModel() = QuestionsDetailModel(
    productCode,
    totalQuestions,
    productEnabled,
    questions?.map { it.toModel() } ?: listOf()
)
