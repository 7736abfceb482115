/*
 * Immutable pair of content type and page type, both required at construction.
 */
package br.com.talbetra.analytics.firebase.model

data class DispatchMicroconversionCatalog(
    val contentType: String,
    val pageType: String
)
