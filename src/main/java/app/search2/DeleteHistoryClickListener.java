package app.search2;

import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import util.TextChecks;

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
        // Ignores clicks on a holder with no adapter position (-1), when no listener is set, or
        // when the position is past the end of items.
        if (this.adapter.listener == null || position == -1 || position > this.adapter.items.size() - 1) {
            return;
        }
        String term = this.adapter.items.get(this.holder.getAdapterPosition()).text;
        // The listener must be a SearchFragmentListener, or this cast throws.
        SearchFragment fragment = ((SearchFragmentListener) this.adapter.listener).fragment;
        // The delete runs on the io scheduler and is not awaited. The reload below starts right
        // away and may still see the term.
        Disposable disposable = fragment.deleteHistoryUseCase.getValue().execute(term).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe();
        // Stored with the fragment's other subscriptions so they are disposed together.
        fragment.disposables.add(disposable);
        // With no query the history is shown again, otherwise the suggestions are reloaded
        if (TextChecks.isBlank(fragment.query)) {
            fragment.loadHistory();
        } else {
            fragment.loadSuggestions(fragment.query, false);
        }
    }
}
