package app.search2;

import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final SuggestionHistoryAdapter adapter;

    public ClearHistoryClickListener(SuggestionHistoryAdapter suggestionHistoryAdapter) {
        this.adapter = suggestionHistoryAdapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Without a listener the click does nothing.
        if (this.adapter.listener != null) {
            SearchFragment fragment = ((SearchFragmentListener) this.adapter.listener).fragment;
            // Clearing runs on the io scheduler and is not awaited. loadHistory is called right
            // after subscribing.
            Disposable disposable = fragment.clearHistoryUseCase.getValue().execute().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe();
            fragment.disposables.add(disposable);
            fragment.loadHistory();
        }
    }
}
