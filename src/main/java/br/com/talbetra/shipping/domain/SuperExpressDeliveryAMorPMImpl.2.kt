package br.com.talbetra.shipping.domain

/**
 * Hour-of-day values on a 0–23 clock; NOON is set to 11.
 */
private const val NOON = 11
private const val MIDNIGHT = 0
