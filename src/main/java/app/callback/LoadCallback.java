/*
 * Callback contract that hands a loaded url and its non-null LoadResult to the receiver.
 */
package app.callback;

import androidx.annotation.NonNull;

import app.result.LoadResult;

public interface LoadCallback {

    void deliver(@NonNull final String url, @NonNull final LoadResult result);
}
