/*
 * Handles a tap on a suggestion row. It resolves the holder's current adapter position, reads that
 * item's name and hands it to the adapter listener's onSuggestionClicked.
 */
package app.search2;

import android.view.View;

public class SuggestionClickListener implements View.OnClickListener {
    public final SuggestionHistoryAdapter adapter;
    public final SuggestionHistoryAdapter.HistoryViewHolder holder;

    public SuggestionClickListener(SuggestionHistoryAdapter suggestionHistoryAdapter, SuggestionHistoryAdapter.HistoryViewHolder historyViewHolder) {
        this.adapter = suggestionHistoryAdapter;
        this.holder = historyViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        // Ignores the tap if there is no listener, the holder is detached (position -1), or the
        // position is past the end of items, e.g. position 5 in a 5-item list.
        if (this.adapter.listener == null || position == -1 || position > this.adapter.items.size() - 1) {
            return;
        }
        String term = this.adapter.items.get(this.holder.getAdapterPosition()).name;
        this.adapter.listener.onSuggestionClicked(term);
    }
}
