/*
 * Shows the app's notification list, driven by an injected NotificationsPresenter that calls back
 * through the view methods to show items, loading, the empty state or to reset the selection.
 * Setup happens in processDeepLink, which builds the RecyclerView and adapter, registers this
 * fragment as the adapter's action-mode listener and starts the first load; pull-to-refresh
 * repeats that load. Selection state lives in the adapter's selectionManager, and both reset paths
 * here clear the selected set and the mode flag before redrawing. Opening a deep link first resets
 * the shared DeepLinkHandler, and the presenter is detached when the view is destroyed.
 */
package homeui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.changecredentials.ViewModelFactory;
import app.deeplink2.DeepLinkKt;
import app.deeplink2.NavigationExtensionsKt;
import app.launch.DeepLinkHandler;
import app.launch.DeepLinkView;
import app.login.ShowPopupAction;
import br.com.talbetra.core.util.DispatchingClickListener;
import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.remoteconfig.model.DeviceRootedConfig;
import br.com.talbetra.ui.custom.customview.NStyleSwipeRefreshLayout;

import com.shoestock.R;

import app.di.service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BaseFragment;
import talbetra.com.napps.core.BottomNavigationActivity;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.notificationcenter.model.AppNotification;
import talbetra.com.napps.view.EmptyView;

import org.jetbrains.annotations.NotNull;

public class NotificationFragment extends BaseFragment implements NotificationsView, DeepLinkView, NotificationsAdapter.ActionModeListener {

    public static final int DEFAULT_MODE = 0;
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public LinearLayout contentLayout;
    public NStyleSwipeRefreshLayout swipeRefresh;
    /**
     * Both dependencies are resolved lazily through ServiceLocator, so the presenter is only
     * created on its first getValue(), which happens in processDeepLink.
     */
    public Lazy<NotificationsPresenter> presenter = ServiceLocator.inject(NotificationsPresenter.class, null, new ShowPopupAction(this, 3));
    public NotificationsAdapter adapter;

    public Lazy<DeepLinkHandler> dialogPresenter = ServiceLocator.inject(DeepLinkHandler.class, null, new ViewModelFactory(this, 2));

    @Override
    public void showNotifications(@NotNull List<AppNotification> notifications) {
        // The list is handed to the adapter through a raw ArrayList cast, so the presenter must
        // pass an ArrayList or the cast throws.
        adapter.setItems((ArrayList) notifications);
    }

    /**
     * The count is used both to pick the plural form and as its format argument, so 1 and 3 give
     * different strings; the host activity must be a BaseActivity.
     */
    public void updateTitleCount(int count) {
        ((BaseActivity) getActivity()).setTitle(getContext().getResources().getQuantityString(R.plurals.notification_selected_count, count, count));
    }

    @Override
    public void showEmptyState() {
        // Swaps the list for the empty view; its action button click goes through a
        // DispatchingClickListener bound to this fragment.
        emptyView.setImage(2131231180);
        emptyView.setTitle(R.string.notification_error_empty_title);
        emptyView.setMessage(R.string.notification_error_empty_message);
        emptyView.setAction(R.string.notification_error_empty_button, 0, new DispatchingClickListener(this, 18));
        emptyView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void clearNotifications() {
        // Empties the selection, leaves selection mode and redraws every row, then closes the
        // host's action mode, so the activity must be a BottomNavigationActivity.
        adapter.selectionManager.selectedNotifications.clear();
        adapter.selectionManager.selectionMode = false;
        adapter.notifyDataSetChanged();
        ((BottomNavigationActivity) getActivity()).exitActionMode();
    }

    @Override
    public void backPressedActionMode() {
        // Same selection reset as clearNotifications, but it does not call exitActionMode.
        adapter.selectionManager.selectedNotifications.clear();
        adapter.selectionManager.selectionMode = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearAndRedirect(String hyperlink, String modalLinkParameter) {
        // Returns early when the fragment is detached, because opening the deep link needs an
        // activity.
        if (getActivity() == null) {
            return;
        }
        DeepLinkHandler handler = dialogPresenter.getValue();
        // Pending subscriptions are disposed and all four loaded flags cleared before the new link
        // is opened.
        handler.disposables.dispose();
        handler.storeConfigLoaded = false;
        handler.userLoaded = false;
        handler.deepLinkHandled = false;
        handler.campaignLoaded = false;
        DeepLinkKt.openDeepLink(this.getActivity(), hyperlink, modalLinkParameter, null);
    }


    @Override
    public String getPageTitle() {
        return getString(R.string.notification_title);
    }

    @Override
    public StoreConfig getStoreConfig() {
        return CustomApplication.getInstance().getStoreConfig();
    }

    @Override
    public void showNetworkError(int errorType) {

    }

    @Override
    public void hideLoading() {
        // hideLoading and showLoading flip the refresh spinner and content visibility as opposite
        // pairs.
        swipeRefresh.setRefreshing(false);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleRootedDevice(DeviceRootedConfig config) {
        if (getActivity() == null) {
            return;
        }
        NavigationExtensionsKt.openWebViewFromConfig(getActivity(), config);
    }


    @Override
    public String pageLocation() {
        return this.getClass().getSimpleName();
    }

    @Override
    public String pageType() {
        return "notification";
    }

    @Override
    public String screenName() {
        return "Notification";
    }

    @Override
    public String getCategoryGA() {
        return "Notification";
    }

    @Override
    public String getLabelGA() {
        return "Voltar";
    }

    @Override
    public String screenClass() {
        return this.getClass().getSimpleName();
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        // Four empty strings fill the extra screen dimensions.
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(true);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views go away so it no longer calls back into this
        // fragment's view fields.
        presenter.getValue().detachView();
        super.onDestroyView();
    }

    @Override
    public boolean hasDeepLink() {
        return true;
    }

    @Override
    public void processDeepLink() {
        // The adapter must be set up before loadNotifications, otherwise showNotifications would
        // have no adapter to fill.
        mTitle = getString(R.string.more_notification_center);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NotificationAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // TrashClickListener reads this listener back and casts it to NotificationFragment.
        adapter.listener = this;
        presenter.getValue().loadNotifications();
        // Pull-to-refresh triggers the same presenter load as the first display.
        swipeRefresh.setOnRefreshListener(() -> presenter.getValue().loadNotifications());
    }

    @Override
    public void openInChrome(@NonNull String url) {

    }

    @Override
    public void onNotificationReceived(String url) {

    }

    @Override
    public void openBravoVel() {

    }

    @Override
    public void startSession() {

    }

    @Override
    public void closeAllScreens() {

    }
}
