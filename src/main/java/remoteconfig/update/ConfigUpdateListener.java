/*
 * Callback pair for config updates: onUpdate receives the changed keys, and onError receives a
 * Remote Config failure.
 */
package remoteconfig.update;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public interface ConfigUpdateListener {

    void onError(@NonNull final FirebaseRemoteConfigException error);

    void onUpdate(@NonNull final ConfigUpdateBase configUpdateBase);

}
