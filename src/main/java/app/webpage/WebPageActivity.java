/*
 * Screen that shows a remote web page by fetching its HTML through the REST services and loading
 * it into a WebView. init builds a WebPagePresenter, shows loading and requests url. The presenter
 * answers through loadHtml on success or enableRefresh on failure, so swipe-to-refresh only
 * becomes active after a failed fetch and then requests the same url again. Showing and hiding the
 * spinner do nothing while refresh is disabled.
 */
package app.webpage;

import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import kotlin.collections.CollectionsKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.talbetra.uicomponents.text.TextUtils;

import com.shoestock.R;

import java.util.ArrayList;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;

public class WebPageActivity extends BaseActivity implements WebPageView {

    public RestClient restClient;

    public SwipeRefreshLayout swipeRefresh;

    public WebView webView;

    public String url;
    public String title;
    public WebPagePresenter presenter;
    /**
     * Empty means no back event is tracked when the screen finishes.
     */
    public String backTrackingLabel = "";

    @Override
    public void init() {
        super.init();

        webView.getSettings().setJavaScriptEnabled(true);

        setTitle(title);
        setToolbarIconClose(getString(R.string.style_toolbar_default));

        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reads presenter and url when the gesture fires, not when the listener is
                // created, so the presenter assigned below is the one used.
                BasePresenter refreshPresenter = WebPageActivity.this.presenter;
                String pageUrl = WebPageActivity.this.url;
                ((WebPageView) refreshPresenter.mView).showLoading();
                refreshPresenter.execute(refreshPresenter.mApi.getServices().getGenericUrl(pageUrl));
            }
        });
        presenter = new WebPagePresenter(restClient, this);

        ((WebPageView) presenter.mView).showLoading();
        // Initial fetch; the result reaches this view through the presenter's handleResponse or
        // handleResponseError.
        presenter.execute(presenter.mApi.getServices().getGenericUrl(url));
    }

    @Override
    public String screenName() {
        return "";
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public String pageType() {
        return "";
    }

    @Override
    public String screenClass() {
        return "";
    }

    @Override
    public String pageLocation() {
        return getClass().getSimpleName();
    }

    @Override
    public void finish() {
        super.finish();
        if (TextUtils.isNotNullOrEmpty(backTrackingLabel)) {
            analytics.AnalyticsTracker.trackEvent(this, "garantia_voltar", backTrackingLabel);
        }
        overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem itemSelected) {
        // The toolbar's home icon finishes the screen, and the event is still passed to the
        // superclass afterwards.
        if (itemSelected.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(itemSelected);
    }

    @Override
    public void showLoading() {
        if (swipeRefresh.isEnabled()) {
            swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (swipeRefresh.isEnabled()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void disableRefresh() {
        swipeRefresh.setEnabled(false);
    }

    @Override
    public void enableRefresh() {
        swipeRefresh.setEnabled(true);
    }

    @Override
    public void loadHtml(String htmlEncoded) {
        // With a null encoding, loadData treats the data as percent-encoded, which is why the
        // presenter URL-encodes the page before passing it here.
        webView.loadData(htmlEncoded, "text/html; charset=UTF-8", null);
    }
}
