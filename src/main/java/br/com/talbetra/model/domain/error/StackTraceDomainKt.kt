/*
 * Copies each of the five response fields unchanged, nulls included; the JvmName sets the class
 * name Java callers use.
 */
@file:JvmName("StackTraceDomainKt")

package br.com.talbetra.model.domain.error

import br.com.talbetra.model.response.error.StackTraceResponse

fun StackTraceResponse.transformToStackTraceDomain(): StackTraceDomain {
    return StackTraceDomain(
        className = this.className,
        fileName = this.fileName,
        lineNumber = this.lineNumber,
        methodName = this.methodName,
        nativeMethod = this.nativeMethod
    )
}
