/*
 * Logging severities in ascending order, with NONE sorting above every real level.
 */
package app.koin.logger

enum class Level { DEBUG, INFO, WARNING, ERROR, NONE }
