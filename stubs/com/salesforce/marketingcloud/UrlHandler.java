package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's UrlHandler (the SDK is not served by Maven
 * Central): turns a URL the SDK opens into the app's PendingIntent.
 */
public interface UrlHandler {

    PendingIntent handleUrl(Context context, String url, String urlSource);
}
