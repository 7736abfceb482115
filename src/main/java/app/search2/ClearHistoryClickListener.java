/*
 * Forwards a tap on the clear-history row to the adapter's listener as onClearHistory. The
 * listener is read when the tap happens, and the tap does nothing if it is null.
 */
package app.search2;

import android.view.View;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final SuggestionHistoryAdapter adapter;

    public ClearHistoryClickListener(SuggestionHistoryAdapter suggestionHistoryAdapter) {
        this.adapter = suggestionHistoryAdapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onClearHistory();
        }
    }
}
