/*
 * Wraps one int for the Android version; it is set through the constructor or setter and is 0 by
 * default.
 */
package talbetra.com.napps.model.config;

public class AppVersion {

    private int android;

    public int getAndroid() {
        return android;
    }

    public void setAndroid(int android) {
        this.android = android;
    }

    public AppVersion() {
    }

    public AppVersion(int android) {
        this.android = android;
    }
}
