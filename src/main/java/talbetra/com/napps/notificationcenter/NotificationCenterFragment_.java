/*
 * Fragment subclass that wires NotificationFragment's fields by hand. In onCreate it registers
 * itself with its own view-change notifier, copies the optional arguments into the inherited
 * fields and sets mApp and mApi, all before the base onCreate runs. onCreateView keeps the base
 * class's view or inflates a layout, and onViewCreated then fires the notifier. That call runs
 * onViewChanged, which looks up the views in rootView, binds them and then calls setTitle and
 * checkRootAndLog. onDestroyView nulls rootView and every bound view, so they are only valid
 * between onViewCreated and onDestroyView.
 */
package talbetra.com.napps.notificationcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import br.com.talbetra.ui.custom.customview.NStyleSwipeRefreshLayout;

import com.shoestock.R;

import homeui.NotificationFragment;

import java.util.HashMap;

import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.view.EmptyView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class NotificationCenterFragment_ extends NotificationFragment implements HasViews, ViewChangedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; every view lookup goes through it.
     */
    public View rootView;
    /**
     * Owned by this instance; listeners registered while it is the current notifier are called
     * when it is notified.
     */
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public NotificationCenterFragment_() {
        super();
        new HashMap<>();
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so each bound view then ends up
        // null.
        return (rootView == null ? null : ((T) (rootView.findViewById(id))));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier while registering, restore the previous one afterwards
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Registers this fragment on the swapped-in notifier, so the later notifyViewChanged call
        // reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = getArguments();
        if (args != null) {
            // Each key is checked first, so a missing argument leaves the inherited field at its
            // existing value instead of overwriting it with null or false.
            if (args.containsKey("mTitle")) {
                mTitle = args.getString("mTitle");
            }
            if (args.containsKey("mFromDeepLink")) {
                mFromDeepLink = args.getBoolean("mFromDeepLink");
            }
            if (args.containsKey("mShortcutData")) {
                mShortcutData = args.getString("mShortcutData");
            }
        }
        // Runs before super.onCreate so that mApp and mApi are already set while the base class
        // initialises.
        init();
        super.onCreate(savedInstanceState);
        // Must follow registration so that other components don't register on this fragment's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the base class is used as is; the layout below is only a fallback.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // The attach flag is false because the fragment framework adds the returned view to
            // the container itself.
            rootView = inflater.inflate(R.layout.notification_center_view, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed hierarchy. The next onCreateView and onViewCreated
        // bind fresh views.
        rootView = null;
        recyclerView = null;
        emptyView = null;
        contentLayout = null;
        swipeRefresh = null;
    }

    /**
     * Binds the views first, because setTitle and checkRootAndLog run afterwards and may rely on
     * them.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.content_notification_view));
        emptyView = ((EmptyView) hasViews.internalFindViewById(R.id.empty_view));
        contentLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.notification_container));
        swipeRefresh = ((NStyleSwipeRefreshLayout) hasViews.internalFindViewById(R.id.notification_refresh));
        setTitle();
        // Runs on every view creation, after setTitle.
        dialogPresenter.getValue().checkRootAndLog(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after rootView is set in onCreateView, so the lookups in onViewChanged find
        // the views.
        viewChangedNotifier.notifyViewChanged(this);
    }

    private void init() {
        // Both fields are filled from singletons that are fetched each time onCreate runs.
        mApp = CustomApplication_.getInstance();
        mApi = RestClient_.getInstance_(getActivity());
    }
}
