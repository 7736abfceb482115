/*
 * Contract for routing a deep link, given as a key and value pair, from a view.
 */
package deeplink

import android.view.View

interface DeepLinkHandler {
    fun navigate(destination: Pair<String, String>, view: View)
}
