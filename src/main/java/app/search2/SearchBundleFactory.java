/*
 * Builds the argument Bundle for a search-driven screen when invoked as a Kotlin Function0. Title
 * and sub-home path are captured at construction. The suggestion count and last submitted term are
 * read from the fragment only when invoke runs, so each call reflects the fragment's state at that
 * moment.
 */
package app.search2;

import android.os.Bundle;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class SearchBundleFactory implements Function0 {
    public final SearchFragment fragment;
    public final String title;
    public final String subHomePath;

    public SearchBundleFactory(SearchFragment fragment, String title, String subHomePath) {
        this.fragment = fragment;
        this.title = title;
        this.subHomePath = subHomePath;
    }

    @Override
    public final Object invoke() {
        SearchFragment fragment = this.fragment;
        String title = this.title;
        String subHomePath = this.subHomePath;

        // A null fragment throws NullPointerException here, before any Bundle is created.
        Objects.requireNonNull(fragment);
        Bundle args = new Bundle();
        args.putString("mTitle", title);
        args.putString("mPathSubHome", subHomePath);
        // Always flags the arguments as coming from search.
        args.putBoolean("mFromSearch", Boolean.TRUE);
        // Both values come from the fragment's current state, not from construction time.
        args.putInt("mSellerId", fragment.getSuggestionCount());
        args.putString("mSellerName", fragment.getLastSubmittedTerm());

        return args;
    }
}
