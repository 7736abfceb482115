/*
 * Thrown for a named parameter that is null or blank; being an IllegalArgumentException, callers
 * catching that type also catch it.
 */
package com.zenmero.ads.domain.exceptions

class MustNotNullOrBlankEmptyException(paramName: String) : IllegalArgumentException("Param ($paramName) must not be null or blank")
