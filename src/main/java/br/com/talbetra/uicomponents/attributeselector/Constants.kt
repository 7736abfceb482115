/*
 * Module-internal label strings for the size and voltage attributes.
 */
package br.com.talbetra.uicomponents.attributeselector

internal const val SIZE = "Tamanho"
internal const val VOLTAGE = "Voltagem"
