/*
 * Holds a non-null list of NetPro rule strings.
 */
package br.com.talbetra.model.domain.affiliate

data class NetProDomain(
    val netProRules: List<String>
)
