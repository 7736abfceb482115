package br.com.talbetra.core.extensions

/**
 * enumValueOf throws IllegalArgumentException unless the string matches a constant name exactly.
 */
inline fun <reified T : Enum<T>> String.asEnum(default: T): T = enumValueOf(this)
