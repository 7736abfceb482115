/*
 * Captures List<WebViewPersonalization> as a full generic type so that Gson can deserialize the
 * list.
 */
package app.personalization

import com.google.gson.reflect.TypeToken
import talbetra.com.napps.pdp.personalization.WebViewPersonalization

class WebViewPersonalizationListType : TypeToken<List<WebViewPersonalization>>()
