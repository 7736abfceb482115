/*
 * Callback the config presenter calls once a refreshed store config has been applied.
 */
package app.config2

internal interface ConfigView {
    fun onConfigUpdated()
}
