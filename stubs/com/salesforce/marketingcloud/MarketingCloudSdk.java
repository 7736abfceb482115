package com.salesforce.marketingcloud;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's MarketingCloudSdk (the SDK is not served by
 * Maven Central): the static log settings the app makes at start; it only keeps them.
 */
public class MarketingCloudSdk {

    private static int logLevel;
    private static MCLogListener logListener;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setLogListener(MCLogListener listener) {
        logListener = listener;
    }
}
