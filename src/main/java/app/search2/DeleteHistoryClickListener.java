/*
 * Handles a tap on a history row's delete icon. It resolves the holder's current adapter position,
 * takes that suggestion's name and passes it to the adapter listener.
 */
package app.search2;

import android.view.View;

public class DeleteHistoryClickListener implements View.OnClickListener {
    public final SuggestionHistoryAdapter adapter;
    public final SuggestionHistoryAdapter.HistoryViewHolder holder;

    public DeleteHistoryClickListener(SuggestionHistoryAdapter suggestionHistoryAdapter, SuggestionHistoryAdapter.HistoryViewHolder historyViewHolder) {
        this.adapter = suggestionHistoryAdapter;
        this.holder = historyViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        // Drops the tap when no listener is set, when the holder is detached (position -1), or
        // when the position has run past the list, e.g. position 3 with only 3 items.
        if (this.adapter.listener == null || position == -1 || position > this.adapter.items.size() - 1) {
            return;
        }
        String term = this.adapter.items.get(this.holder.getAdapterPosition()).name;
        // The listener removes the term from the search history.
        this.adapter.listener.onAddSearchHistory(term);
    }
}
