/*
 * Receives a style refresh or an unregister request, and supplies the registration context.
 */
package br.com.talbetra.ui.custom.broadcast;

import android.content.Context;

public interface UpdateReceiverCallback {
    void updateStyle();
    Context getContext();
    void unregister();
}
