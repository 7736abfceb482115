/*
 * Builds mobile hosts and the Graph base URL from the domains the Facebook SDK is configured with.
 */
package app.facebook

import com.facebook.FacebookSdk

object FacebookUrls {

  @JvmStatic
  fun getMobileHost(): String {
    return "m.%s".format(FacebookSdk.getFacebookDomain())
  }

  @JvmStatic
  fun getGraphUrl(): String {
    return "https://graph.%s".format(FacebookSdk.getGraphDomain())
  }

  @JvmStatic
  fun getMobileFallbackHost(): String {
    // Unlike getMobileHost, this prefixes the SDK's Instagram domain.
    return "m.%s".format(FacebookSdk.getInstagramDomain())
  }
}
