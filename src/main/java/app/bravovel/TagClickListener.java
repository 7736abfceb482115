/*
 * Holds the question fragment for a search-view analytics listener and declares no methods of its
 * own.
 */
package app.bravovel;

import search.CustomSearchView;

public class TagClickListener implements CustomSearchView.AnalyticsListener {

    public final BravoVelQuestionFragment fragment;

    public TagClickListener(BravoVelQuestionFragment preferencesFragment) {
        this.fragment = preferencesFragment;
    }
}
