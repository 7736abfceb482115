/*
 * Receives preference lists from an Rx source and puts each one into the question fragment's
 * adapter, replacing its items and refreshing the list. Errors are only logged, and completion
 * does nothing.
 */
package app.bravovel;

import java.util.ArrayList;
import java.util.List;

import android.util.Log;

import rx.Subscriber;

import talbetra.com.napps.model.bravovel.Preferences;

public class PreferencesObserver extends Subscriber<List<Preferences>> {

    public final BravoVelQuestionFragment fragment;

    public PreferencesObserver(BravoVelQuestionFragment preferencesFragment) {
        this.fragment = preferencesFragment;
    }

    @Override
    public void onCompleted() {
        //NOP
    }

    @Override
    public void onError(Throwable e) {
        Log.e("PreferencesObserver", "Failed to load preferences", e);
    }

    @Override
    public void onNext(List<Preferences> preferences) {
        // Copies into a new ArrayList, so the adapter does not hold the emitted list itself.
        fragment.questionView.setItems(new ArrayList<>(preferences));
        fragment.questionView.notifyDataSetChanged();
    }
}
