/*
 * Maps question responses to domain Question values, one at a time or as a list. Each null string
 * field becomes empty, so the constructor, which requires non-null values, can always be called.
 */
@file:JvmName("QuestionKt")

package br.com.talbetra.bravovel.domain.model

import talbetra.com.napps.network.api.model.response.bravovel.QuestionResponse

fun QuestionResponse.transformTo(): Question {
    return Question(
        icon = icon.orEmpty(),
        nameCategory = nameCategory.orEmpty(),
        typeCategory = typeCategory.orEmpty(),
        typeShape = typeShape.orEmpty(),
        typeAction = typeAction.orEmpty(),
        descriptionCategory = descriptionCategory.orEmpty()
    )
}

/**
 * Converts each element in turn, so the output keeps the input's order and length.
 */
fun List<QuestionResponse>.transformTo(): List<Question> {
    return map {
        it.transformTo()
    }
}
