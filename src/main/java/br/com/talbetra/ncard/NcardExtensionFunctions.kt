/*
 * Converts a Boolean to the one-letter string "S" for true or "N" for false.
 */
package br.com.talbetra.ncard

fun Boolean.toSorN() = if (this) "S" else "N"
