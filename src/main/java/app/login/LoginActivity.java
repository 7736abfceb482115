/*
 * A login screen that implements the login, customer and postal-code view contracts and turns
 * presenter callbacks into UI. The e-mail and password fields feed loginPresenter. OTP challenges
 * open a single bottom sheet that is reused for later feedback while it is visible, and the code
 * typed into it re-sends either login or a password reset. After a login, saveLoginDomain writes
 * the tokens to Prefs_. A customer given to showCustomer then reaches handleLoginSuccess, either
 * directly or after postal-code validation. handleLoginSuccess saves the customer, sends
 * analytics, stores the credential and finishes with RESULT_OK.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import kotlin.collections.CollectionsKt;

import app.customer.CustomerPresenter;
import app.customer.CustomerView;
import app.di.service.ServiceLocator;
import app.koin4.KoinHolder;
import app.menu2.LoadingDialog;
import app.menu2.LoadingDialogFragment;
import app.util.AppsFlyerTracker;
import app.util.CustomerPreferences;
import br.com.talbetra.analytics.BaseAnalytics;
import br.com.talbetra.analytics.JavaWrapperSendAnalytics;
import br.com.talbetra.analytics.legacy.AnalyticsEventSender;
import br.com.talbetra.cluster.JobCreatorManager;
import br.com.talbetra.core.extensions.ContextExtensionsKt;
import br.com.talbetra.core.rx.SchedulerStrategies;
import br.com.talbetra.core.toggle.ToggleRepository;
import br.com.talbetra.domain.forgotpassword.GetCodeForgotPasswordUseCase;
import br.com.talbetra.login.SocialUserData;
import br.com.talbetra.login.auth.domain.MakeLoginLorneRelUseCase;
import br.com.talbetra.login.auth.domain.MakeLoginUseCase;
import br.com.talbetra.model.config.ClusterConfig;
import br.com.talbetra.model.domain.login.LoginDomain;
import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModel;
import br.com.talbetra.otpauthentication.uimodel.OTPAuthenticationDataUiModel;
import br.com.talbetra.otpauthentication.uimodel.OTPAuthenticationType;
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus;
import br.com.talbetra.otpauthentication.view.OTPAuthenticationBottomSheetDialog;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.example.feature_webview.model.UserDataResponse;
import com.google.gson.Gson;
import com.shoestock.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics;
import talbetra.com.napps.login.forgotmypassword.ForgotMyPasswordActivity;
import talbetra.com.napps.login.forgotmypassword.ForgotMyPasswordSuccess;
import talbetra.com.napps.login.forgotmypassword.ForgotPasswordInfo;
import talbetra.com.napps.model.api.freedom.FreedomSubscriber;
import talbetra.com.napps.model.database.Prefs_;
import talbetra.com.napps.model.register.CustomerResponse;
import talbetra.com.napps.utils.KpiRepository;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.parameter.ParametersHolderKt;

import register.postalcode.PostalCodePresenter;
import register.postalcode.PostalCodeView;
import smartlock.SmartLockManager;

public class LoginActivity extends talbetra.com.napps.core.BaseActivity implements LoginView, CustomerView, View.OnClickListener, PostalCodeView, KoinComponent {

    /**
     * Request code passed to startActivityForResult when the password screen is opened after an
     * OTP-verified reset.
     */
    public static final int REQUEST_NONE = 0;
    public AnalyticsEventSender salesforceAnalytics = SalesforceAnalytics.INSTANCE;
    /**
     * Dependencies are held as Lazy and read through getValue where they are used, so a lookup
     * happens only on first use.
     */
    public Lazy<KpiRepository> kpiRepository = ServiceLocator.get(KpiRepository.class);
    public Lazy<ToggleRepository> toggleRepository = ServiceLocator.get(ToggleRepository.class);
    /**
     * Given this activity as its parameter. onDestroy detaches it through onDetachView.
     */
    public Lazy<PostalCodePresenter> postalCodePresenter = ServiceLocator.inject(PostalCodePresenter.class, null, () -> ParametersHolderKt.parametersOf(this));
    public final Lazy<Gson> gson = ServiceLocator.get(Gson.class);
    public final Lazy<Prefs_> prefs = ServiceLocator.get(Prefs_.class);
    public final Lazy<MakeLoginUseCase> makeLoginUseCase = ServiceLocator.get(MakeLoginUseCase.class);
    public final Lazy<GetCodeForgotPasswordUseCase> getCodeForgotPasswordUseCase = ServiceLocator.get(GetCodeForgotPasswordUseCase.class);
    public final Lazy<MakeLoginLorneRelUseCase> makeLoginLorneRelUseCase = ServiceLocator.get(MakeLoginLorneRelUseCase.class);
    public final Lazy<SchedulerStrategies> schedulerStrategies = ServiceLocator.get(SchedulerStrategies.class);

    public EditText emailField;
    public EditText passwordField;
    public ProgressButton loginButton;
    public NStyleImageView infoIcon;
    public NStyleImageView helpIcon;
    public NStyleImageView passwordVisibilityIcon;
    public LoginPresenter2 loginPresenter;
    public CustomerPresenter sessionPresenter;
    public LoadingDialog loadingDialog;
    public SocialUserData socialUser;
    /**
     * Compared only with 2, in handleLoginSuccess. That value adds serviceLabel and the user data
     * to the result intent.
     */
    public int requestType;
    public String serviceLabel;
    /**
     * Kept so that later OTP calls can update the open sheet instead of stacking a second one.
     */
    public OTPAuthenticationBottomSheetDialog otpDialog;
    public TextView titleText;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        loginButton.startProgress();
    }

    @Override
    public void showNetworkError(int requestId) {
        // Progress stops before the dialog appears. The request id is not read here, and the retry
        // re-submits the fields' current text.
        loginButton.stopProgress();
        showErrorWithRetry(getString(R.string.network_error));
    }

    @Override
    public void showError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        builder.setTitle(R.string.ops_title);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        try {
            // Skipped while the activity is finishing. The dialog is not cancelable, so only OK
            // closes it.
            if (!isFinishing()) {
                builder.show();
            }
        } catch (Exception e) {
            // The dialog can no longer be shown; ignore
        }
    }

    @Override
    public void showErrorWithRetry(String message) {
        // Retry re-runs login with the current field text and a null OTP code, as if the user had
        // not yet been challenged.
        createDialog(getString(R.string.ops_title), message)
                .setPositiveButton(R.string.try_again, (dialog, which) -> loginPresenter.login(emailField.getText().toString(), passwordField.getText().toString(), null))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void startClusterJob() {
        // User data is requested first. The cluster job is scheduled only when the store config
        // has both a cluster config and a delay: a delay of 6 schedules the job with 6, and a null
        // delay schedules nothing.
        sessionPresenter.loadUserData();
        ClusterConfig clusterConfig = CustomApplication.getInstance().getStoreConfig().getConfiguration().getApp()
                .getClusterConfig();
        if (clusterConfig != null && clusterConfig.getClusterDelayInHours() != null) {
            JobCreatorManager.startClusterJob(clusterConfig.getClusterDelayInHours().intValue());
        }
    }

    @Override
    public void showPasswordError(String message, boolean shouldFocus) {
        passwordField.setError(message);
        // The field always shows the error, but it takes focus only when the caller asks for it.
        if (shouldFocus) passwordField.requestFocus();
    }

    @Override
    public void showEmailError(String message) {
        emailField.setError(message);
        emailField.requestFocus();
    }

    @Override
    public void openForgotPassword() {
        Intent intent = new Intent(this, ForgotMyPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void showForgotPasswordSuccess(String maskedEmail) {
        Intent i = new Intent(this, ForgotMyPasswordSuccess.class);
        // The success screen gets the EmailSent marker and the masked address. That address can be
        // null when the forgot-password response carried no tokens.
        i.putExtra("info", ForgotPasswordInfo.EmailSent.INSTANCE);
        i.putExtra("maskedEmail", maskedEmail);
        startActivity(i);
    }

    @Override
    public void showOtpAuthentication(OTPCodeAuthenticationStatus status, int numberOfDigits, List<OTPActiveChannelUiModel> activeChannels, OTPAuthenticationType type) {
        // While the sheet is visible, a repeated call only changes its feedback to the new status.
        // Otherwise a fresh sheet is built and shown, replacing the stored reference.
        if (otpDialog != null && otpDialog.isVisible()) {
            otpDialog.showFeedback(status);
        } else {
            // Only the typed e-mail, the type, the digit count and the active channels are
            // supplied, and the other three slots are left null.
            otpDialog = OTPAuthenticationBottomSheetDialog.newInstance(
                    new OTPAuthenticationDataUiModel(
                            emailField.getText().toString(),
                            null,
                            null,
                            null,
                            type,
                            numberOfDigits,
                            activeChannels)
            );

            // The sheet hands back the typed code; a login sends it with the typed credentials, a reset with the typed e-mail.
            otpDialog.setOnResultAuthentication(otpCode -> {
                // The switch has no default, so a type other than LOGIN or RESET_PASSWORD drops
                // the code without any request.
                switch (type) {
                    case LOGIN:
                        loginPresenter.login(emailField.getText().toString(), passwordField.getText().toString(), otpCode);
                        break;
                    case RESET_PASSWORD:
                        loginPresenter.requestPasswordReset(emailField.getText().toString(), otpCode);
                        break;
                }
                // The listener returns Kotlin's Unit, so the Java lambda has to return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
            otpDialog.show(getSupportFragmentManager(), "OTP_AUTHENTICATION_TAG");
        }
    }

    @Override
    public void showOtpSuccessWithDismiss() {
        if (otpDialog != null && otpDialog.isVisible()) {
            // The dismiss handler is set before SUCCESS is shown, so it is in place whenever the
            // sheet closes. When the sheet is not visible, nothing happens and loading is not
            // finished here.
            otpDialog.setOnDismiss(() -> {
                loginPresenter.finishLoading();
                return Unit.INSTANCE;
            });
            otpDialog.showFeedback(OTPCodeAuthenticationStatus.SUCCESS);
        }
    }

    @Override
    public void showOtpSuccessForToken(String token) {
        if (otpDialog != null && otpDialog.isVisible()) {
            otpDialog.setOnDismiss(() -> {
                // Once the sheet closes, the reset token (possibly null) and the e-mail still in
                // the field go to the password screen, which opens with request code 0.
                Intent i = new Intent(this, ForgotMyPasswordActivity.class);
                i.putExtra("passwordToken", token);
                i.putExtra("email", emailField.getText().toString());

                loginPresenter.finishLoading();
                startActivityForResult(i, REQUEST_NONE);
                return Unit.INSTANCE;
            });
            otpDialog.showFeedback(OTPCodeAuthenticationStatus.SUCCESS);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Clearing the reference lets showLoadingDialog build a new dialog later. Its own null
        // check stops a second dialog while one is still held.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showCustomer(CustomerResponse customerResponse) {
        // With the postal-code toggle on, success is left to onPostalCodeValidated. With it off,
        // loading stops and success handling runs at once.
        if (toggleRepository.getValue().postalCodePromotionToggle()) {
            postalCodePresenter.getValue().validatePostalCode(customerResponse);
        } else {
            hideLoading();
            handleLoginSuccess(customerResponse);
        }
    }

    @Override
    public void hideLoading() {
        // Null-checked here, unlike showLoading and showNetworkError, which call loginButton
        // directly.
        if (loginButton != null) {
            loginButton.stopProgress();
        }
    }

    @Override
    public void showLoadingDialog() {
        if (this.loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment.LoadingDialogFragmentBuilder().build();
            loadingDialog.setCancelable(false);
            // getContext returns this activity, so the cast always holds.
            loadingDialog.showDialog((BaseActivity) getContext());
        }
    }

    @Override
    public void onLoginCancelled() {
        // DO NOTHING
    }

    @Override
    public void onRefreshTokenExpired(FreedomSubscriber freedomSubscriber) {
        // DO NOTHING
    }

    public final void handleLoginSuccess(final CustomerResponse customerResponse) {

        // The customer is saved before the e-mail and preferences are read back from the same
        // Prefs_. Preferences are pushed only when the response has none or has them unfilled.
        CustomerPreferences.saveCustomer(getPrefsInject(), customerResponse, gson.getValue());

        String customerEmail = CustomerPreferences.getUnmaskedEmail(getPrefsInject());
        if (!CustomerPreferences.hasPreferences(customerResponse) || !CustomerPreferences.hasFilledPreferences(customerResponse)) {
            sessionPresenter.updatePreferences(CustomerPreferences.getUserPreferences(getPrefsInject(), gson.getValue()));
        }

        // The Salesforce login event is sent only when there is a response and the stored e-mail
        // is neither null nor empty.
        if (customerResponse != null && TextUtils.isNotNullOrEmpty(customerEmail)) {
            salesforceAnalytics.sendLogin(customerEmail);
        }

        // A missing uuid is sent as an empty string.
        BaseAnalytics.INSTANCE.setUuid(getPrefsInject().uuid().getOr(""));

        String email = emailField.getText().toString();
        String pass = passwordField.getText().toString();
        // The credential saved is whatever is in the fields at the moment of success.
        SmartLockManager.getInstance(this).saveCredential(email, pass);

        // A service opened the login and expects the user data back
        if (requestType == 2) {
            Intent intentUserData = new Intent();
            intentUserData.putExtra("ID_SERVICE_LABEL", serviceLabel);
            // uuid and access token are read with get() and no fallback, while trackId falls back
            // to an empty string. The object is sent as JSON under DATA_SERVICE.
            final UserDataResponse userData = new UserDataResponse((String) getPrefsInject().uuid().get(),
                    (String) getPrefsInject().accessToken().get(),
                    getPrefsInject().trackId().getOr(""));
            intentUserData.putExtra("DATA_SERVICE", gson.getValue().toJson(userData));
            setResult(RESULT_OK, intentUserData);
        } else {
            setResult(RESULT_OK);
        }

        // The screen closes right after the result is set, on both branches.
        finish();
    }

    @Override
    public void clearTokens() {
        // Only the four token fields are cleared. uuid, method and lastZipCode keep their values.
        getPrefsInject().accessToken().put(null);
        getPrefsInject().refreshToken().put(null);
        getPrefsInject().tokenType().put(null);
        getPrefsInject().userName().put(null);
    }

    @Override
    public void saveLoginDomain(LoginDomain loginDomain) {
        // Every token field comes from the login's user tokens, and method is always marked
        // "email". The analytics calls below read these stored values back.
        getPrefsInject().uuid().put(loginDomain.getUserTokens().getUserId());
        getPrefsInject().accessToken().put(loginDomain.getUserTokens().getAccessToken());
        getPrefsInject().refreshToken().put(loginDomain.getUserTokens().getRefreshToken());
        getPrefsInject().tokenType().put(loginDomain.getUserTokens().getTokenType());
        getPrefsInject().userName().put(loginDomain.getUserTokens().getUserName());
        getPrefsInject().method().put("email");
        AppsFlyerTracker.logLogin(app, getPrefsInject());

        String uuid = getPrefsInject().uuid().getOr("");
        String method = getPrefsInject().method().getOr("");
        // The login dispatch fires only when a non-empty user id was stored.
        if (TextUtils.isNotNullOrEmpty(uuid)) {
            JavaWrapperSendAnalytics.faDispatchLogin(uuid, method);
        }
        // The last zip code is reset to empty on every new login.
        getPrefsInject().lastZipCode().put("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, but returning true still lets the menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item counts as a cancel: the cancel tap is sent first, then back is pressed.
        BaseAnalytics_.getInstance_(app).sendCancelTap();
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Acts as a visibility toggle. An input type exactly equal to the visible-password
        // variation switches back to masked text; any other value switches to visible. The icon
        // style follows the new state.
        if (passwordField.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            passwordVisibilityIcon.setStyle(getString(R.string.style_input_icon_login));
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            passwordVisibilityIcon.setStyle(getString(R.string.style_input_icon_active_login));
            passwordField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    @Override
    public void onPostalCodeValidated(@NotNull CustomerResponse customerResponse) {
        hideLoading();
        handleLoginSuccess(customerResponse);
    }

    @Override
    public void onDestroy() {
        // Detaches the postal-code presenter and clears the login presenter's disposables before
        // the base teardown runs.
        postalCodePresenter.getValue().onDetachView();
        loginPresenter.disposables.clear();
        super.onDestroy();
    }

    public final Prefs_ getPrefsInject() {
        return prefs.getValue();
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Throws when the holder has not been given a Koin instance, so any Koin lookup through
        // this component fails with that message.
        Koin koin = KoinHolder.koin;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin;
    }

    @Override
    public void hideKeyboard() {
        ContextExtensionsKt.hideKeyboard(this, getCurrentFocus());
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        // Four empty analytics dimensions, one per slot.
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public String pageLocation() {
        return this.getClass().getSimpleName();
    }

    @Override
    public String screenName() {
        // A social user switches both the screen name and the page type to their social-login
        // values.
        if (socialUser != null) {
            return "/account/facebook";
        } else {
            return "/account/login";
        }
    }

    @Override
    public String screenClass() {
        return this.getClass().getSimpleName();
    }

    @Override
    public String pageType() {
        if (socialUser != null) {
            return "account-social-login";
        } else {
            return "login";
        }
    }

}
