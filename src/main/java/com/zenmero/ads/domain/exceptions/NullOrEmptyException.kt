/*
 * Thrown for a named parameter that is null or empty; the message embeds that name.
 */
package com.zenmero.ads.domain.exceptions

class NullOrEmptyException(paramName: String) : IllegalArgumentException("Param ($paramName) is null or empty")
