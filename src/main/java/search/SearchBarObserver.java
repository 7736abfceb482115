/*
 * Voice search listener that gives the voice fragment access to the search bar's input.
 */
package search;

public class SearchBarObserver implements VoiceSearchFragment.VoiceSearchListener {
    public final CustomSearchView searchBar;

    public SearchBarObserver(CustomSearchView searchBar) {
        this.searchBar = searchBar;
    }
}
