/*
 * Base logger, where a level is enabled when it is at or above the threshold.
 */
package app.koin.logger

abstract class Logger(var level: Level) {

    abstract fun log(level: Level, msg: String)

    fun isEnabled(lvl: Level) = level <= lvl
}
