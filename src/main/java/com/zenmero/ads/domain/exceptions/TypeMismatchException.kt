/*
 * Thrown when a parameter has the wrong type; the message names the parameter and its required
 * type.
 */
package com.zenmero.ads.domain.exceptions

class TypeMismatchException(paramName: String, mustBe: String): IllegalArgumentException("Param ($paramName) must be ($mustBe)")
