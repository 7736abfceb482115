/*
 * Search bar layout that reacts to taps on its clear, microphone and text views, and appends
 * preference tags to a tag container. A microphone tap starts speech recognition through the voice
 * fragment's result launcher, and that fragment can later write the recognized text into this
 * input. Analytics events are sent only when an analytics listener has been set.
 */
package search;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.shoestock.R;

import rx.Subscriber;

import app.bravovel.BravoVelQuestionFragment;
import app.bravovel.TagClickListener;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;

import talbetra.com.napps.model.bravovel.Preferences;

import rx.Subscription;

public class CustomSearchView extends RelativeLayout {

    /* Layout */

    public SearchTagContainer tagContainer;
    public ImageView micButton;
    public ImageView clearButton;
    public EditText input;

    /* Observers */

    public Subscriber<List<Preferences>> preferencesObservable;

    public Subscription subscription;

    /* Voice Search */

    public FragmentManager fragmentManager;
    public VoiceSearchFragment voiceFragment;

    /* Data */

    public List<Preferences> preferences;

    /* Others */

    public AnalyticsListener analyticsListener;

    public interface AnalyticsListener {
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Dispatches on the tapped view's id, and any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_search_clear:
                input.setText("");
                break;
            case R.id.custom_search_mic:

                // The analytics listener must be a TagClickListener whose fragment has a
                // questionnaire, or the cast or the lookups fail; this event is labelled as a
                // voice search.
                if (analyticsListener != null) {
                    TagClickListener tagClickListener = (TagClickListener) analyticsListener;
                    BravoVelQuestionFragment fragment = tagClickListener.fragment;
                    AnalyticsTracker.trackEvent(fragment.questionType,fragment.questionnaire.getPreferenceType().getType(),"BuscaVoz",fragment.getContext());
                }

                // Runs pending fragment transactions first, so a voice fragment that was just
                // committed is added before its launcher and resources are used.
                fragmentManager.executePendingTransactions();
                // Starts speech recognition, falling back to the voice search page when no recognizer is installed
                try {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH")
                            .putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                            .putExtra("android.speech.extra.PROMPT",
                                    voiceFragment.getResources().getString(R.string.search_hint))
                            .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    voiceFragment.resultLauncher.launch(intent, null);
                } catch (ActivityNotFoundException e) {
                    // The fallback opens a view intent for the URI held in a string resource
                    // instead of returning a result.
                    voiceFragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(voiceFragment.getString(R.string.google_voice_search))));
                }
                break;
            case R.id.custom_search_text:
                // Same lookup as the microphone case, but the event is labelled as a plain search.
                if (analyticsListener != null) {
                    TagClickListener tagClickListener = (TagClickListener) analyticsListener;
                    BravoVelQuestionFragment fragment = tagClickListener.fragment;
                    AnalyticsTracker.trackEvent(fragment.questionType,fragment.questionnaire.getPreferenceType().getType(),"Busca",fragment.getContext());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Appends to the adapter's items instead of replacing them, creating the list on first use,
     * then rebinds all rows. For example, two shown tags plus three new ones gives five. The empty
     * view is then made visible whenever the container holds at least one item.
     */
    public <T extends PreferenceTag> void showResults(List<T> items) {
        SearchTagAdapter adapter = tagContainer.adapter;
        if (adapter.mItems == null) {
            adapter.mItems = new ArrayList<>();
        }
        adapter.mItems.addAll(items);
        adapter.notifyDataSetChanged();

        if (!tagContainer.isEmpty()) {
            tagContainer.emptyView.setVisibility(VISIBLE);
        }
    }

    public void setAnalyticsListener(AnalyticsListener analyticsListener) {
        this.analyticsListener = analyticsListener;
    }

    /**
     * The container registers itself as the adapter's remove listener and forwards each removal to
     * the listener given here.
     */
    public void setRemoveListener(SearchTagAdapter.OnTagRemovedListener listener) {
        tagContainer.setListener(listener);
    }
}
