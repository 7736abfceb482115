package search;

import observable.Observable2;

import functions.Func1;

import operators.ListOperator;
import operators.ToListOperator;

import plugins.ExecutionHook;

import schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Maps a search query to an observable that emits the matching preferences as one list.
 */
public class PreferenceSearchMapper implements Func1 {
    public final CustomSearchView searchBar;

    public PreferenceSearchMapper(CustomSearchView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public Object call(Object o) {
        String query = (String) o;
        // The list is read each time the mapper is called, so it must already be set on the search
        // bar.
        List preferences = searchBar.preferences;
        ExecutionHook hook = Observable2.hook;
        // Each preference is emitted, filtered by name prefix, then collected into a single list.
        return Observable2.create(new ListOperator<>(preferences))
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new PreferenceNameFilter(this, query))
                .lift(ToListOperator.Holder.INSTANCE);
    }
}
