/*
 * Named text constants for the size and voltage attribute labels.
 */
package br.com.talbetra.upsell

const val SIZE = "Tamanho"
const val VOLTAGE = "Voltagem"
