/*
 * Maps a query to an observable that emits one list, the search bar's preferences that pass the
 * name filter, or an empty list if none pass. The preferences are read each time call runs, and
 * subscription happens on the Android main thread.
 */
package search;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.util.List;

import talbetra.com.napps.model.bravovel.Preferences;

public class PreferenceSearchMapper implements Func1<String, Observable<List<Preferences>>> {
    public final CustomSearchView searchBar;

    public PreferenceSearchMapper(CustomSearchView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public Observable<List<Preferences>> call(String query) {
        List<Preferences> preferences = searchBar.preferences;
        return Observable.from(preferences)
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new PreferenceNameFilter(this, query))
                .toList();
    }
}
