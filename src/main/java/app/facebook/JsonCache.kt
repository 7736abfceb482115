/*
 * Holds one shared concurrent map of JSON objects by string key, with no eviction.
 */
package app.facebook

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

object JsonCache {

  @JvmField
  val cache: ConcurrentHashMap<String, JSONObject> = ConcurrentHashMap()
}
