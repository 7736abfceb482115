/*
 * Handles removal of a preference tag from the search tag list. It unselects the tag's value in
 * the question adapter, refreshes the list, marks the fragment as changed and updates the continue
 * button from the current answers. It then pushes a deselect analytics event.
 */
package app.bravovel;

import analytics.AnalyticsTracker;
import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.model.bravovel.Preferences;
import app.bravovel.pager.PreferenceAdapter;
import search.PreferenceTag;
import search.SearchTagAdapter;
import app.util.CustomerPreferences;

public class TagRemoveListener implements SearchTagAdapter.OnTagRemovedListener {

    public final BravoVelQuestionFragment fragment;

    public TagRemoveListener(BravoVelQuestionFragment preferencesFragment) {
        fragment = preferencesFragment;
    }

    @Override
    public void onTagRemoved(PreferenceTag tag) {
        // The cast requires every tag passed here to be a Preferences; any other PreferenceTag
        // type throws ClassCastException.
        Preferences preference = (Preferences) tag;
        PreferenceAdapter adapter = fragment.questionView;
        // selectedValues may be null; the refresh below still runs.
        if (adapter.selectedValues != null){
            adapter.selectedValues.remove(preference.getValue());
        }
        adapter.notifyDataSetChanged();

        fragment.hasChanges = true;
        fragment.presenter.updateContinueButton(fragment.answers);

        // The question type selects the analytics category, and the capitalized preference type
        // becomes the event action.
        int eventQuestionNumber = fragment.questionType;
        String preferenceType = CustomerPreferences.capitalize(fragment.questionnaire.getPreferenceType().getType());
        String preferenceName = preference.getName();

        BaseAnalytics_.getInstance_(fragment.getContext()).pushEvent(AnalyticsTracker.getQuestionCategory(eventQuestionNumber), preferenceType, String.format("Desselecionar Tag %s", preferenceName));
    }
}
