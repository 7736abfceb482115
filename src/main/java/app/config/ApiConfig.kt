/*
 * Exposes the authorization value and base URL that an API client reads.
 */
package app.config

interface ApiConfig {
	val authorization: String
	val baseUrl: String
}
