package app.callback2

/**
 * Bound as a single in app/di6 (FeatureServiceDefinition); it declares no operations.
 */
class ClockService
