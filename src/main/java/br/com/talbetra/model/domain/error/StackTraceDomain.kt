/*
 * Carries one stack frame's fields, all nullable, so missing values stay null.
 */
package br.com.talbetra.model.domain.error

data class StackTraceDomain(
    val className: String?,
    val fileName: String?,
    val lineNumber: Int?,
    val methodName: String?,
    val nativeMethod: Boolean?
)
