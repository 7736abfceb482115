/*
 * Shows the last onboarding screen and, when its button is tapped, restarts at the bottom
 * navigation activity in a fresh task and logs an analytics event. onCreate reads optional
 * arguments and gets the app and API singletons while this fragment's own view-change notifier is
 * installed. onCreateView inflates the layout unless the base class supplies a view. onViewCreated
 * then fires the notifier, which calls onViewChanged to bind the button, set the title and clear
 * the first-access flag. Lookups through contentView return null before inflation and after
 * onDestroyView.
 */
package app.bravovel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.BottomNavigationActivity_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;
import builder.BundleBuilder;

/**
 * Onboarding's final step
 */
public final class CongratulationFragment extends BravoVelBaseFragment implements HasViews, ViewChangedListener {

    public static final int DEFAULT_STATE = 0;

    /**
     * Root view returned by onCreateView; cleared in onDestroyView so lookups do not reach a
     * destroyed hierarchy.
     */
    public View contentView;
    /**
     * Installed around onCreate so that registerOnViewChangedListener attaches this fragment to
     * this notifier rather than to whichever one was current.
     */
    public final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public CongratulationFragment() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists yet or it has been destroyed, so callers must
        // null-check, as onViewChanged does.
        View view = this.contentView;
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier and keep the previous one, which is restored at the end
        // of onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle arguments = getArguments();
        // Each argument is applied only when its key is present, so a missing key leaves the
        // field's current value.
        if (arguments != null) {
            if (arguments.containsKey("mTitle")) {
                mTitle = arguments.getString("mTitle");
            }
            if (arguments.containsKey("mFromDeepLink")) {
                mFromDeepLink = arguments.getBoolean("mFromDeepLink");
            }
            if (arguments.containsKey("mShortcutData")) {
                mShortcutData = arguments.getString("mShortcutData");
            }
        }
        mApp = CustomApplication_.getInstance();
        mApi = RestClient_.getInstance_(getActivity());
        super.onCreate(savedInstanceState);
        // Restoring the saved notifier undoes the swap made at the start of onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; only when it returns null is the congratulation
        // layout inflated, with attachToRoot false because the fragment framework adds the view to
        // the container.
        if ((contentView = super.onCreateView(inflater, container, savedInstanceState)) == null) {
            contentView = inflater.inflate(R.layout.preference_center_congratulation_fragment, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing button only skips the listener; the title and the flag are still handled
        // below.
        View iGotIt = hasViews.internalFindViewById(R.id.preference_center_congratulation_button);
        if (iGotIt != null) {
            iGotIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Fragment fragment = CongratulationFragment.this;
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so Back does not
                    // return to the onboarding screens.
                    BottomNavigationActivity_.intent(fragment.getActivity()).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
                    BaseAnalytics_.getInstance_(fragment.getContext()).pushEvent("/preference-center/onboarding/concluido", "BravoVel", "Entendi");
                }
            });
        }
        setTitle();
        // Writes false each time the views are bound, that is when the screen is shown, not when
        // the button is tapped.
        prefs.getValue().fistAccess().put(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that contentView is set, so internalFindViewById can find the
        // button.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static class Builder extends BundleBuilder<Builder, BravoVelBaseFragment> {}
}
