/*
 * Logger with threshold NONE that discards every message it receives.
 */
package app.koin.logger

internal class NoOpLogger : Logger(Level.NONE) {

    override fun log(level: Level, msg: String) {
        // no-op
    }
}
