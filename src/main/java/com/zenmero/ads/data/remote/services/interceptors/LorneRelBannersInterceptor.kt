/*
 * Marks banner requests with the channel header value "app".
 */
package com.zenmero.ads.data.remote.services.interceptors

import android.content.Context

class LorneRelBannersInterceptor(context: Context) : LorneRelBaseInterceptor(context) {
    override val channelKey = "app"
}
