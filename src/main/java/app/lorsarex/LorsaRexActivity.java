/*
 * Shows a page in a WebView whose URL is built from a base template, the stored customer profile,
 * and the stored uuid and user name. loadLorsaRex builds the URL step by step in the presenter's
 * url field. It then sets up the presenter's view's web view and loads it. A permission result
 * with code 101 runs the load again. LorsaRexChromeClient reads pendingPermission and
 * presenter.url from this activity.
 */
package app.lorsarex;

import android.Manifest;
import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.ui.custom.customview.NStyleToolbar;
import br.com.talbetra.uicomponents.text.MaskUtil;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.google.gson.Gson;
import com.shoestock.R;

import presenter.DirectTalkPresenter;

import app.util.CustomerPreferences;
import app.util.UrlUtils;

import androidx.core.content.ContextCompat;

import app.di.service.ServiceLocator;

import org.androidannotations.api.sharedpreferences.StringPrefField;

import java.util.Objects;

import kotlin.Lazy;

import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.lorsarex.LorsaRexWebViewClient;
import talbetra.com.napps.model.checkout.Phone;
import talbetra.com.napps.model.database.Prefs_;
import talbetra.com.napps.model.register.CustomerResponse;

public class LorsaRexActivity extends AppCompatActivity implements LorsaRexContract {

  public WebView webView;
  public NStyleToolbar toolbar;

  /**
   * Read once, when the class is first loaded, from the application instance, and shared by every
   * instance.
   */
  public static final StoreConfig storeConfig = CustomApplication.getInstance().getStoreConfig();
  public DirectTalkPresenter presenter;
  public final Lazy<Prefs_> prefs = ServiceLocator.inject(Prefs_.class);
  public Lazy<Gson> gson = ServiceLocator.injectWith(Gson.class, null, null);
  public final Lazy<UrlParamAppender> template = ServiceLocator.inject(UrlParamAppender.class);

  /**
   * Set by LorsaRexChromeClient to the latest web permission request, including requests it
   * denies.
   */
  public PermissionRequest pendingPermission;

  /**
   * The presenter, its view and that view's web view must already be set. With a null baseUrl,
   * nothing happens beyond reading preferences.
   */
  public void loadLorsaRex(String baseUrl, boolean launchedWithPermission) {
    DirectTalkPresenter presenter = this.presenter;
    CustomerResponse customer = CustomerPreferences.getCustomer(prefs.getValue(), gson.getValue());
    // True when the microphone permission is currently granted, since denied is the only other
    // result.
    boolean audioPermitted = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED;
    StringPrefField uuidValue = prefs.getValue().uuid();
    String userName = null;
    String uuid;
    // A failed preference read is logged and leaves uuid null. The userName read below is handled
    // the same way.
    try {
      uuid = (String) uuidValue.get();
    } catch (Exception e) {
      e.printStackTrace();
      uuid = null;
    }
    StringPrefField userNameValue = prefs.getValue().userName();
    try {
      userName = (String) userNameValue.get();
    } catch (Exception e) {
      e.printStackTrace();
    }
    Objects.requireNonNull(presenter);
    if (baseUrl != null) {
      // A %s or %b placeholder becomes true or false. Extra format arguments are ignored, so a
      // template with no placeholder is left unchanged.
      presenter.url = String.format(baseUrl, Boolean.valueOf(audioPermitted));
      if (launchedWithPermission) {
        // Profile fields are added only when a customer with a person and a non-empty email is
        // stored. Each field is then added only if it is non-empty.
        if (customer != null && customer.getPerson() != null && !TextUtils.isNullOrEmpty(customer.getEmail())) {
          if (!TextUtils.isNullOrEmpty(customer.getPerson().getName())) {
            presenter.url = UrlUtils.setUrlWithParam((String) presenter.url, "nome_usuario", customer.getPerson().getName());
          }
          if (!TextUtils.isNullOrEmpty(customer.getPerson().getCpf())) {
            presenter.url = UrlUtils.setUrlWithParam((String) presenter.url, "cpf", MaskUtil.unmask(customer.getPerson().getCpf()));
          }
          if (!TextUtils.isNullOrEmpty(customer.getEmail())) {
            presenter.url = UrlUtils.setUrlWithParam((String) presenter.url, "email", customer.getEmail());
          }
          if (customer.getPerson().getPhones() != null && !customer.getPerson().getPhones().isEmpty()) {
            Phone phone = (Phone) customer.getPerson().getPhones().get(0);
            if (!TextUtils.isNullOrEmpty(phone.getAreaCode())
                && !TextUtils.isNullOrEmpty(phone.getNumber())) {
              String phoneNumber = phone.getAreaCode() + phone.getNumber();
              // Only the first phone is sent, joined and reduced to digits. For example, area code
              // 11 and number 9876-5432 give 1198765432.
              presenter.url = UrlUtils.setUrlWithParam((String) presenter.url, "phone", phoneNumber.replaceAll("[^0-9]+", ""));
            }
          }
        }
        // Added on every load that passes true for launchedWithPermission. It is false when no
        // customer is stored.
        presenter.url = UrlUtils.setUrlWithParam((String) presenter.url, "isLogged", String.valueOf(customer != null));
      }
      String url = ((UrlParamAppender) presenter.appender).execute((String) presenter.url, uuid, userName);
      presenter.url = url;
      // the presenter's view is this activity, which hosts the web view
      LorsaRexActivity activity = (LorsaRexActivity) (LorsaRexContract) presenter.view;
      WebSettings settings = activity.webView.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setDomStorageEnabled(true);
      // Both clients are installed before loadUrl, so they handle the page from its first load.
      activity.webView.setWebChromeClient(new LorsaRexChromeClient(activity));
      activity.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
      activity.webView.setWebViewClient(new LorsaRexWebViewClient(activity));
      activity.webView.loadUrl(url);
    }
  }

  @Override public void onBackPressed() {
    // Steps back through web history first, and leaves the activity only when no history remains.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      // Reloads with launchedWithPermission set to true whatever the grant results are.
      // audioPermitted then reflects the user's answer.
      case 101:
        loadLorsaRex(getString(R.string.direct_talk_url_http), true);
        break;
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }
}
