/*
 * Maps an upper-case social login provider code to its display name; any other value, including
 * null, gives "".
 */
package app.util

object SocialProviderNames {

    @JvmStatic
    fun providerDisplayName(provider: String?): String {
        return when (provider) {
            "GOOGLE" -> "Google"
            "FACEBOOK" -> "Facebook"
            "APPLE" -> "Apple"
            else -> ""
        }
    }
}
