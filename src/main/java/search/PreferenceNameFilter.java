/*
 * Predicate that passes a preference when the query is null or empty, or when the preference name,
 * lowercased and then normalized, starts with the query as given; the query itself is not
 * transformed.
 */
package search;

import br.com.talbetra.uicomponents.text.TextUtils;

import rx.functions.Func1;

import talbetra.com.napps.model.bravovel.Preferences;

public class PreferenceNameFilter implements Func1<Preferences, Boolean> {
    public final String query;

    public PreferenceNameFilter(PreferenceSearchMapper searchMapper, String query) {
        this.query = query;
    }

    @Override
    public Boolean call(Preferences preference) {
        return TextUtils.isNullOrEmpty(query) || TextUtils.normalize(preference.getName().toLowerCase()).startsWith(query);
    }
}
