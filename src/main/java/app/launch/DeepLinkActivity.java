/*
 * Launch screen that resolves the incoming link and hands it to DeepLinkHandler. init requests
 * credentials and, after that request ends either way, marks the link handled and lets the handler
 * try to finish. init also refreshes the local store config and starts AppsFlyer. onConfigUpdated
 * installs onConfigReady as the handler's ready callback before starting remote config.
 * processDeepLink runs the handler's startup with the URI from resolveDeepLinkUri. If that fails,
 * clearAndRedirect disposes the handler's work, resets its flags and opens the coupon screen.
 */
package app.launch;

import static org.koin.java.KoinJavaComponent.inject;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.collections.CollectionsKt;

import pellenia.SchedulerTransformer;
import app.changecredentials.ViewModelFactory;
import app.config2.ConfigPresenter;
import app.config2.ConfigView;
import app.deeplink2.NavigationExtensionsKt;
import app.factory.PresenterFactory;
import timber.log.Timber;

import br.com.talbetra.analytics.legacy.AnalyticsEventSender;
import br.com.talbetra.banner.presentation.ui.carousel.CarouselHelper;
import br.com.talbetra.core.toggle.ToggleRepository;
import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.remoteconfig.FirebaseHelper;
import br.com.talbetra.remoteconfig.model.DeviceRootedConfig;
import br.com.talbetra.uicomponents.text.TextUtils;


import com.airbnb.lottie.LottieAnimationView;
import com.appsflyer.AppsFlyerLib;
import com.shoestock.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics;
import talbetra.com.napps.model.database.Prefs_;
import talbetra.com.napps.settings.bravovel.BravoVelTutorialActivity_;

public class DeepLinkActivity extends BaseActivity implements DeepLinkView, ConfigView {

  public static final int DEFAULT_STATE = 0;

  /**
   * Empty by default, so resolveDeepLinkUri falls back to the intent.
   */
  public String deepLinkUri = "";

  public final Lazy<Prefs_> prefs = inject(Prefs_.class);

  public AnalyticsEventSender analytics = SalesforceAnalytics.INSTANCE;

  /**
   * Kotlin Lazy creates the handler on the first getValue and returns that same instance
   * afterwards, so every method here shares its state.
   */
  public Lazy<DeepLinkHandler> viewModel =
      inject(DeepLinkHandler.class, null, new ViewModelFactory(this, 4));

  public Lazy<ConfigPresenter> sessionController = inject(
      ConfigPresenter.class, null, new PresenterFactory(this, 4));

  public final Lazy<ToggleRepository> toggleRepository = inject(ToggleRepository.class);

  @Override
  public void init() {
    super.init();
    LottieAnimationView animationView = findViewById(R.id.background_animation);
    animationView.addAnimatorListener(new BackgroundAnimationListener(this));
    Window window = getWindow();
    // Android applies setStatusBarColor only when the window draws system bar backgrounds and the
    // translucent status flag is off, hence these two calls first.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

    showOptionMenu(false);
    mToolbar.setVisibility(View.GONE);

    DeepLinkHandler handler = viewModel.getValue();
    // doAfterTerminate runs after either consumer. ResponseConsumer(…, 0) saves the returned uuid
    // and track, and ErrorConsumer(…, 0) logs the failure and saves stored or generated ones.
    Disposable disposable = handler.getRequestCredentialsUseCase.invoke()
        .compose(new SchedulerTransformer(handler, 2))
        .doAfterTerminate(() -> {
          handler.linkTrackerRepository.scheduleSendRefreshSessionEvent();
          handler.deepLinkHandled = true;
          handler.tryFinish();
        })
        .subscribe(new ResponseConsumer(handler, 0), new ErrorConsumer(handler, 0));
    // Held in the handler's disposables so clearAndRedirect can cancel it.
    handler.disposables.add(disposable);
    sessionController.getValue().updateLocalStoreConfig(getContext());
    // The session starts once, at the end of the background animation (DeferredAction), which
    // sends a user who has not accepted the terms to the welcome screen first.
    sessionController.getValue().initAppsFlyer(
        CustomApplication.getInstance().getStoreConfig(), key -> Unit.INSTANCE);
  }

  /**
   * Becomes the handler's onReadyCallback in onConfigUpdated; when invoked it processes the link.
   */
  public final Function0<Unit> onConfigReady = () -> {
    processDeepLink();
    return null;
  };

  @Override
  public void onConfigUpdated() {
    DeepLinkHandler handler = viewModel.getValue();
    Context context = getContext();
    handler.onReadyCallback = onConfigReady;
    FirebaseHelper.INSTANCE.initRemoteConfig(context, handler.onCompleteAction);
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    // The theme is set before super.onCreate so the window built there uses it.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the config presenter that init used.
    sessionController.getValue().unbind();
  }

  @Override
  public String pageLocation() {
    return getClass().getSimpleName();
  }

  @NonNull
  @Override
  public ArrayList<String> screenOtherDimensions() {
    // Four empty analytics dimensions.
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
  public String screenName() {
    return "";
  }

  @Override
  public void closeAllScreens() {
    // finishAffinity closes this activity and those beneath it in the same task.
    finishAffinity();
  }

  @Override
  public void startSession() {
    // Passing this lets the handler call back into the view when its check is done.
    viewModel.getValue().checkRootAndLog(DeepLinkActivity.this);
  }

  @Override
  public void onNotificationReceived(final String origin) {
    CustomApplication application = (CustomApplication) getApplication();
  }

  @Override
  public boolean hasDeepLink() {
    return TextUtils.isNotNullOrEmpty(resolveDeepLinkUri());
  }

  @Override
  public void processDeepLink() {
    // Order: cluster job, then session id, then startup with the resolved URI, which may be null.
    try {
      viewModel.getValue().updateClusterJob();
      viewModel.getValue().virtualDressingRoomManager.retrieveSessionId();
      viewModel.getValue().handleStartup(resolveDeepLinkUri());
    } catch (Exception e) {
      // The invalid link is logged only when the intent carries data; the redirect and closing
      // happen regardless.
      if (getIntent().getData() != null) {
        String message = "Invalid DeepLink: " + getIntent().getData().toString() + " ["
            + e.getMessage() + "]";
        Exception exception = new Exception(message);
        Timber.e(exception);
      }
      clearAndRedirect("", "");
      closeAllScreens();
    }
    // Runs whether or not startup threw, as does the open-app event below.
    if (CarouselHelper.isStoreFeatureEnabled(15)) {
      AppsFlyerLib.getInstance().sendPushNotificationData(this);
    }
    analytics.sendOpenAppEvent();
  }

  @Override
  public void clearAndRedirect(String uuid, String track) {
    DeepLinkHandler handler = viewModel.getValue();
    // Cancels pending work such as the credentials request, then clears the four progress flags
    // before navigating.
    handler.disposables.dispose();
    handler.deepLinkHandled = Boolean.FALSE;
    handler.storeConfigLoaded = Boolean.FALSE;
    handler.userLoaded = Boolean.FALSE;
    handler.campaignLoaded = Boolean.FALSE;
    NavigationExtensionsKt.openCoupon(this, track, uuid, getStoreConfig());
  }


  @Override
  public void openBravoVel() {
    new BravoVelTutorialActivity_.IntentBuilder(DeepLinkActivity.this).start();
  }

  @Override
  @NonNull
  public StoreConfig getStoreConfig() {
    return CustomApplication.getInstance().getStoreConfig();
  }

  @Override
  public void handleRootedDevice(DeviceRootedConfig config) {
    NavigationExtensionsKt.openWebViewFromConfig(this, config);
  }

  @Override
  public Context getContext() {
    return this;
  }

  public final String resolveDeepLinkUri() {
    // Sources are tried in order: the field, the "extraUri" extra, then the intent data string.
    // Example: with an empty field and an extra holding a Uri, the extra's toString is returned.
    if (TextUtils.isNotNullOrEmpty(deepLinkUri)) {
      return deepLinkUri;
    }

    if (getIntent().hasExtra("extraUri") && getIntent().getExtras()
        .getParcelable("extraUri") != null) {
      return getIntent().getExtras().getParcelable("extraUri").toString();
    }

    if (getIntent().getData() != null) {
      return getIntent().getDataString();
    }

    return null;
  }

  @Override
  public void openInChrome(@NonNull String uri) {
    // NEW_TASK starts the browser in its own task.
    Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    newIntent.setPackage("com.android.chrome");
    try {
      startActivity(newIntent);
    } catch (ActivityNotFoundException e) {
      // Chrome is missing, so the package restriction is dropped and any app that handles
      // ACTION_VIEW may take the URI.
      newIntent.setPackage(null);
      startActivity(newIntent);
    }
    // The screen closes whichever app opened the link.
    finish();
  }
}
