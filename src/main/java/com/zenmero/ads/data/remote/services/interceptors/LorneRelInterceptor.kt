/*
 * Adds the same headers, sending "APP_ANDROID" as the channel value.
 */
package com.zenmero.ads.data.remote.services.interceptors

import android.content.Context

class LorneRelInterceptor(context: Context) : LorneRelBaseInterceptor(context) {
    override val channelKey = "APP_ANDROID"
}
