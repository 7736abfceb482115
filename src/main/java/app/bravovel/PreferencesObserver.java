package app.bravovel;

import java.util.ArrayList;
import java.util.List;

import subscribers.Subscriber2;

/**
 * Fills the fragment's preference pager from a subscription.
 */
public class PreferencesObserver extends Subscriber2 {

    public final BravoVelFragment2 fragment;

    public PreferencesObserver(BravoVelFragment2 preferencesFragment) {
        this.fragment = preferencesFragment;
    }

    @Override
    public void onCompleted() {
        //NOP
    }

    @Override
    public void onError(Throwable e) {
        //NOP
    }

    @Override
    public void onNext(Object o) {
        // The item must be a List; anything else throws ClassCastException.
        List preferences = (List) o;
        // Copied so the adapter does not hold the emitted list.
        fragment.preferenceAdapter.setItems(new ArrayList<>(preferences));
        fragment.preferenceAdapter.notifyDataSetChanged();
    }
}
