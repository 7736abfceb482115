/*
 * Contract giving callers an Android Context and a void storeConfigUpdated call.
 */
package app.host;

import android.content.Context;

public interface ConfigHost {
    Context getContext();
    void storeConfigUpdated();
}
