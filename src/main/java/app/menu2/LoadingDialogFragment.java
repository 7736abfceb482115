/*
 * Loading dialog fragment with its view lookup wired in. onCreate makes this fragment's notifier
 * current only during super.onCreate, and onCreateView uses the parent's view or else inflates the
 * loading layout. onViewCreated notifies listeners, and onDestroyView drops the root so later
 * lookups return null. The nested builder creates instances with its arguments set.
 */
package app.menu2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;

import com.shoestock.R;

import java.util.HashMap;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("all")
public final class LoadingDialogFragment extends LoadingDialog
        implements HasViews {

    public static final int DEFAULT_VALUE = 0;

    public View rootView;
    public final OnViewChangedNotifier viewChangedNotifier
            = new OnViewChangedNotifier();

    public LoadingDialogFragment() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made inside super.onCreate go to this fragment's notifier, and the
        // previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent view is null, the layout is inflated without attaching it, leaving
        // attachment to the fragment framework.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_loading, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notified after the super call, so listeners see the finished view hierarchy.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView, lookups yield null rather than throwing.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    public static class LoadingDialogFragmentBuilder extends FragmentBuilder<LoadingDialogFragmentBuilder, LoadingDialog> {

        @Override
        public LoadingDialog build() {
            LoadingDialogFragment fragment_ = new LoadingDialogFragment();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
