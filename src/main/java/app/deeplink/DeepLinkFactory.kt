/*
 * Contract for turning a navigation response into a DeepLink.
 */
package app.deeplink

import talbetra.com.napps.network.api.model.response.navigation.NavigationResponse

internal interface DeepLinkFactory {
    fun create(navigation: NavigationResponse): DeepLink
}
