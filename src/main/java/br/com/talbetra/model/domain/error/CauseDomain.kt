/*
 * Nullable error cause that may nest a further cause, forming a chain.
 */
package br.com.talbetra.model.domain.error

data class CauseDomain(
    val cause: CauseDomain?,
    val localizedMessage: String?,
    val message: String?,
    val stackTrace: List<StackTraceDomain>?
)
