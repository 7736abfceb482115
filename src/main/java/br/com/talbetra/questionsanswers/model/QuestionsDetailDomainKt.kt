/*
 * Maps a possibly null network response into the domain summary, tolerating a null receiver and
 * null fields.
 */
@file:JvmName("QuestionsDetailDomainKt")

package br.com.talbetra.questionsanswers.model

import br.com.talbetra.core.orFalse
import br.com.talbetra.core.orZero
import talbetra.com.napps.network.api.model.response.pdp.QuestionsDetailResponse

fun QuestionsDetailResponse?.toDomain(): QuestionsDetailDomain {
    val productCode = this?.productCode.orEmpty()
    val totalQuestions = this?.totalQuestions.orZero()
    val productEnabled = this?.productEnabled.orFalse()
    val questions = this?.questions?.map { it.toDomain() }.orEmpty()

    return QuestionsDetailDomain(
        productCode = productCode,
        totalQuestions = totalQuestions,
        productEnabled = productEnabled,
        questions = questions
    )
}
