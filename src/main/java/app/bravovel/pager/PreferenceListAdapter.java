/*
 * PreferenceAdapter subclass whose constructor ignores its context and adds nothing.
 */
package app.bravovel.pager;

import android.content.Context;

public final class PreferenceListAdapter extends PreferenceAdapter {

    public PreferenceListAdapter(Context context) {
    }
}
