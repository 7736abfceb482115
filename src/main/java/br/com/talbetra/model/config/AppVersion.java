/*
 * Wraps a single integer Android version. The no-argument constructor leaves it at 0 until
 * setAndroid runs or Gson fills it.
 */
package br.com.talbetra.model.config;

public class AppVersion {

    private int android;

    public AppVersion() {
    }

    public AppVersion(final int android) {
        this.android = android;
    }

    public int getAndroid() {
        return android;
    }

    public void setAndroid(final int android) {
        this.android = android;
    }
}
