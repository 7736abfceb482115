/*
 * Domain error holding a code, field, messages, stack frames and an optional cause chain.
 */
package br.com.talbetra.model.domain.error

data class ErrorDomain(
    val cause: CauseDomain?,
    val code: String?,
    val field: String?,
    val localizedMessage: String?,
    val message: String?,
    val stackTrace: List<StackTraceDomain>?
)
