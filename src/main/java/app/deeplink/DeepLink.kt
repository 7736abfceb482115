/*
 * Value type for a deep link; url joins scheme, country code and path.
 */
package app.deeplink

data class DeepLink(
    val schema: String = "",
    val countryCode: String = "",
    val path: String = ""
) {
    val url = "$schema://$countryCode$path"
}
