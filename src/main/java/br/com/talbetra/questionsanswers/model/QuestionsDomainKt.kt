/*
 * Converts a nullable question response to the domain type; a null receiver or null field becomes
 * an empty string.
 */
@file:JvmName("QuestionsDomainKt")

package br.com.talbetra.questionsanswers.model

import talbetra.com.napps.network.api.model.response.pdp.QuestionsResponse

fun QuestionsResponse?.toDomain() =
    QuestionsDomain(
        question = this?.question.orEmpty(),
        questionCreatedAt = this?.questionCreatedAt.orEmpty(),
        answer = this?.answer.orEmpty(),
        answerCreatedAt = this?.answerCreatedAt.orEmpty()
    )
