package br.com.talbetra.feature_pickup_store.presentation

private const val MAP_BOUNDS_PADDING = 32
/**
 * Anchor values are fractions between 0 and 1; 0.5 is the horizontal middle.
 */
private const val X_AXIS_ANCHOR = .5f
private const val Y_AXIS_ANCHOR = 1f
private const val MAP_MIN_ZOOM = 4.0f
