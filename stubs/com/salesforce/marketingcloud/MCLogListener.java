package com.salesforce.marketingcloud;

import android.util.Log;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's MCLogListener (the SDK is not served by Maven
 * Central): the log sink and its Logcat implementation.
 */
public interface MCLogListener {

    void out(int level, String tag, String message, Throwable throwable);

    class AndroidLogListener implements MCLogListener {
        @Override
        public void out(int level, String tag, String message, Throwable throwable) {
            Log.println(level, tag, throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
        }
    }
}
