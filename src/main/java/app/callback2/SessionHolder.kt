package app.callback2

import app.config.AppConfig

/**
 * Holds the app configuration for the web view session (app/di6 UserDefinition); it declares no
 * operations.
 */
class SessionHolder(val appConfig: AppConfig)
