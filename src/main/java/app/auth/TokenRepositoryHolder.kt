/*
 * Wraps one ApiConfig so AuthHeaderInterceptor can read its authorization value.
 */
package app.auth

import app.config.ApiConfig

class TokenRepositoryHolder(val repository: ApiConfig)
