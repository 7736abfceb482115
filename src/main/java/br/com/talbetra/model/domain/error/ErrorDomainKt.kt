/*
 * Converts an error response into a domain error, handing nested causes and stack frames to their
 * own mappers.
 */
@file:JvmName("ErrorDomainKt")

package br.com.talbetra.model.domain.error

import br.com.talbetra.model.response.error.ErrorResponse

/**
 * Nulls pass through unchanged; only the cause and stack trace are converted.
 */
fun ErrorResponse.transformToErrorDomain(): ErrorDomain {
    return ErrorDomain(
        cause = cause?.transformToCauseDomain(),
        code = code,
        field = field,
        localizedMessage = localizedMessage,
        message = message,
        stackTrace = stackTrace?.map { it.transformToStackTraceDomain() }
    )
}
