/*
 * Builds an admin screen for switching the backend base URL and adjusting analytics debug
 * settings. init needs mContainer, mCustomUrl and mApply to be set already. It fills the URL field
 * with the current base URL, wires the apply button, then appends menu rows to mContainer, each
 * followed by a divider from setLine. Picking a server from mServers or typing a custom URL both
 * end in applyServer, which reinitialises mApi, resets app data, stores the URL, enqueues
 * ConfigService work and leaves the screen. The GA rows read and write the isLogGaEnabled and
 * microSession preferences shared through mPrefs.
 */
package talbetra.com.napps.core;

import static app.di.service.ServiceLocator.inject;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import br.com.talbetra.ui.custom.utils.NStyleUtils;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.shoestock.R;



import java.util.ArrayList;

import kotlin.Lazy;

import talbetra.com.napps.config.ConfigService;
import talbetra.com.napps.model.database.Prefs_;
import app.more.MoreOptionsMenuView;
import talbetra.com.napps.utils.microconversion.MicroConversionUtils;

import org.androidannotations.api.sharedpreferences.StringPrefField;

public class AdminFragment extends BaseFragment {

    /**
     * Container that init appends menu rows and dividers to; it must be assigned before init is
     * called.
     */
    public LinearLayout mContainer;

    /**
     * Field for a typed base URL; init seeds it with the current one and the apply button reads
     * it.
     */
    public EditText mCustomUrl;

    public TextView mApply;

    /**
     * Server URLs shown as the single-choice list in showChangeServerDialog; the index tapped
     * there is looked up in this array.
     */
    public String[] mServers;

    /**
     * Resolved through the service locator on the first getValue call, then used by every handler
     * here for the base URL, the GA log flag and the session.
     */
    private final Lazy<Prefs_> mPrefs = inject(Prefs_.class);

    public void init() {
        mCustomUrl.setText(mApi.getBaseUrl());

        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String customUrl = mCustomUrl.getText().toString();
                // Null or empty input is ignored, so tapping apply on a blank field leaves the
                // server unchanged.
                if (!TextUtils.isNullOrEmpty(customUrl)) {
                    applyServer(customUrl);
                }
            }
        });

        // The server row is added before the GA rows, which fixes their order on screen.
        addChangeServer();
        addLogGa();
    }

    /**
     * This screen reports no tracking values: every name method returns null and the extra
     * dimensions list is empty.
     */
    @Override
    public String screenName() {
        return null;
    }

    @Override
    public String screenClass() {
        return null;
    }

    @Override
    public String pageType() {
        return null;
    }

    @Override
    public String pageLocation() {
        return null;
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        return new ArrayList<>();
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.more_admin);
    }

    private void addChangeServer() {
        // The row title is read once, when the screen is built.
        final String url = mApi.getBaseUrl();

        MoreOptionsMenuView btnChangeServer = MoreOptionsMenuView.Companion.create(getContext());
        btnChangeServer.setTitle(url);
        btnChangeServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeServerDialog();
            }
        });

        mContainer.addView(btnChangeServer);
        setLine(mContainer);
    }


    public void applyServer(String customUrl) {
        String url = customUrl;
        if (!URLUtil.isNetworkUrl(url)) {
            url = "http://" + url;
        }

        Toast.makeText(getContext(), url, Toast.LENGTH_LONG).show();

        // The API client is pointed at the new URL before app data is reset, and the URL is then
        // stored in currentEnvironmentBaseUrl.
        mApi.init(url);
        ((BaseActivity) getActivity()).resetDataApp();

        mPrefs.getValue().currentEnvironmentBaseUrl().put(url);

        new ConfigService();
        // Enqueues ConfigService work with a fixed job id and an empty Intent, after the new URL
        // is in place.
        ConfigService.enqueueWork(getContext(), ConfigService.class, 3665, new Intent());

        // Leaving the screen is the last step, once everything is set for the new server.
        getActivity().onBackPressed();
    }

    private void addLogGa() {
        final MoreOptionsMenuView btnEnableGaLogs = MoreOptionsMenuView.Companion.create(getContext());
        btnEnableGaLogs.setTitle(getString(R.string.admin_show_log_ga));
        btnEnableGaLogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unset flag counts as false, so the first tap turns logging on.
                boolean enabled = mPrefs.getValue().isLogGaEnabled().getOr(false);
                mPrefs.getValue().isLogGaEnabled().put(!enabled);
                // The badge is refreshed after the write, so it reflects the stored value.
                changeLogGaBadge(btnEnableGaLogs);
            }
        });

        // The initial badge state mirrors the stored flag before the row is shown.
        changeLogGaBadge(btnEnableGaLogs);
        mContainer.addView(btnEnableGaLogs);
        setLine(mContainer);


        final MoreOptionsMenuView btnResetGaSession = MoreOptionsMenuView.Companion.create(getContext());
        btnResetGaSession.setTitle(getString(R.string.admin_reset_ga_session));
        btnResetGaSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session is reset in memory first, then serialised with the app's Gson and
                // stored in microSession; a null JSON result is stored as an empty string.
                mApp.micro.getSession().resetSession();
                StringPrefField microSession = mPrefs.getValue().microSession();
                MicroConversionUtils micro = mApp.micro;
                String oldSessionAsJson = micro.getGson().toJson(micro.getSession());
                microSession.put(oldSessionAsJson == null ? "" : oldSessionAsJson);
            }
        });
        mContainer.addView(btnResetGaSession);
        setLine(mContainer);

    }

    private void changeLogGaBadge(MoreOptionsMenuView btnEnableGaLogs) {
        // The badge shows only when the stored flag is true; an unset flag hides it.
        boolean enabled = mPrefs.getValue().isLogGaEnabled().getOr(false);
        if (enabled) {
            btnEnableGaLogs.showBadge();
        } else {
            btnEnableGaLogs.hideBadge();
        }
    }

    // Adds a thin divider line below the last item of the container
    private void setLine(ViewGroup container) {
        View line = new View(getContext());

        float density = getResources().getDisplayMetrics().density;
        // A 16 side margin and a 1 line thickness are converted with the display density through
        // NStyleUtils.convertDpToPixel.
        int margin = NStyleUtils.convertDpToPixel(density, "16");
        int lineHeight = NStyleUtils.convertDpToPixel(density, "1");

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                lineHeight
        );

        lp.setMargins(margin, 0, margin, 0);
        // The background is a color resource loaded as a drawable.
        line.setBackground(ContextCompat.getDrawable(getContext(), R.color.gray20Color));
        line.setLayoutParams(lp);

        container.addView(line);
    }

    private void showChangeServerDialog() {

        new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                .setSingleChoiceItems(mServers, -1, (new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed first, because applyServer ends by leaving the
                        // screen; after that the URL is stored and the Koin container is
                        // restarted.
                        dialog.dismiss();
                        final String url = mServers[which];
                        applyServer(url);
                        mPrefs.getValue().currentEnvironmentBaseUrl().put(url);
                        KoinJavaWrapperKt.restartKoin();
                    }
                }))
                .show();
    }
}
