/*
 * Each invocation asks RestClient_.getInstance_ for a client, using the held context.
 */
package app.di.providers

import android.content.Context
import talbetra.com.napps.model.api.RestClient_

class RestClientProvider(private val context: Context) : () -> RestClient_ by {
    RestClient_.getInstance_(context) }
