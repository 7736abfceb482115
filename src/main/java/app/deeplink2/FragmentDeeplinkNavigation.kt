/*
 * Sends the hosting fragment to the destination named by a deeplink string. Order detail and order
 * list links are rewritten before navigating, and any other link is used unchanged. Any exception
 * falls back to the home graph.
 */
package app.deeplink2

import android.net.Uri
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import br.com.talbetra.navigation.DeeplinkNavigation
import com.shoestock.R

class FragmentDeeplinkNavigation(private val fragment: Fragment) : DeeplinkNavigation {

    override fun handleDeepLink(deeplink: String) {
        var formattedDeeplink = deeplink
        val navController: NavController = fragment.findNavController()
        try {
            when {
                // This case is checked before the list case, so a link containing both resource
                // strings gets only the detail rewrite, which moves the last path segment after an
                // added /order/ part.
                formattedDeeplink.contains(fragment.getString(R.string.order_detail_deeplink)) -> {
                    val destinationUri = Uri.parse(formattedDeeplink)
                    formattedDeeplink =
                        formattedDeeplink.removeSuffix(
                            destinationUri.lastPathSegment.toString()
                        ) + "/order/" + destinationUri.lastPathSegment
                }

                formattedDeeplink.contains(fragment.getString(R.string.order_list_deeplink)) -> {
                    formattedDeeplink += "/orders"
                }
            }
            navController.navigate(formattedDeeplink.toUri())
        } catch (e: Exception) {
            // Reached on any exception from parsing or navigating, such as a URI with no matching
            // destination.
            navController.navigate(R.id.home_nav, null, null)
        }
    }
}
