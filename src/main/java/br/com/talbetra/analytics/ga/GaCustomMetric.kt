package br.com.talbetra.analytics.ga

/**
 * Similar price difference
 */
public const val CM_SIMILAR_PRICE_DIFFERENCE = 10
