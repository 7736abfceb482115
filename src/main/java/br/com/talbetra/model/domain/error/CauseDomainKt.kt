/*
 * Maps a response cause and its nested causes into domain form.
 */
@file:JvmName("CauseDomainKt")

package br.com.talbetra.model.domain.error

import br.com.talbetra.model.response.error.CauseResponse

/**
 * Recurses until it reaches a null cause; a null stack trace stays null, not empty.
 */
fun CauseResponse.transformToCauseDomain(): CauseDomain = CauseDomain(
    cause = cause?.transformToCauseDomain(),
    localizedMessage = localizedMessage,
    message = message,
    stackTrace = stackTrace?.map { it.transformToStackTraceDomain() }
)
