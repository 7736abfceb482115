package br.com.talbetra.analytics.ga

/**
 * Similares
 */
public const val FEATURE_NAME_SIMILAR = "Similares"
