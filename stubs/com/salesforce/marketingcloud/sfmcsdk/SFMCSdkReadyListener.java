package com.salesforce.marketingcloud.sfmcsdk;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's SFMCSdkReadyListener (the SDK is not served by
 * Maven Central).
 */
public interface SFMCSdkReadyListener {

    void ready(SFMCSdk sdk);
}
