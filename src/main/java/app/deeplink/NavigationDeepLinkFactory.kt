/*
 * Builds a DeepLink from a navigation response's url, using the app's deep-link scheme string
 * resource and a fixed country code.
 */
package app.deeplink

import android.content.Context
import com.shoestock.R
import talbetra.com.napps.core.addPrefixIfMissing
import talbetra.com.napps.network.api.model.response.navigation.NavigationResponse
import java.util.Locale

internal class NavigationDeepLinkFactory(
    private val context: Context
) : DeepLinkFactory {

    override fun create(navigation: NavigationResponse): DeepLink {
        val navUrl = navigation.url

        // A null or empty url gives a DeepLink with all default fields.
        if (navUrl.isNullOrEmpty()) {
            return DeepLink()
        }

        return DeepLink(
            schema = context.getString(R.string.deep_link_scheme),
            countryCode = "BR".lowercase(Locale.getDefault()),
            path = navUrl.addPrefixIfMissing("/").orEmpty()
        )
    }
}
