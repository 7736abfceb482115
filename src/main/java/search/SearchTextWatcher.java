/*
 * Text watcher that keeps exactly one of the search bar's microphone and clear buttons visible,
 * depending on whether the text is empty. Only the after-change callback does anything.
 */
package search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SearchTextWatcher implements TextWatcher {
    public final CustomSearchView searchBar;

    public SearchTextWatcher(CustomSearchView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, typing "a" hides the microphone and shows clear, while emptying the text,
        // as the clear button does, brings the microphone back.
        if (s.length() > 0) {
            searchBar.micButton.setVisibility(View.GONE);
            searchBar.clearButton.setVisibility(View.VISIBLE);
        } else {
            searchBar.micButton.setVisibility(View.VISIBLE);
            searchBar.clearButton.setVisibility(View.GONE);
        }
    }
}
