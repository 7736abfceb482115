package br.com.talbetra.core.extensions

/**
 * Returns default unless the string matches a constant name exactly.
 */
inline fun <reified T : Enum<T>> String.asEnum(default: T): T =
    try { enumValueOf<T>(this) } catch (e: IllegalArgumentException) { default }
