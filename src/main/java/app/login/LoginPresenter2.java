/*
 * Drives the login screen: it validates the identifier and password, then either sends the REST
 * login call through execute when the toggle reports insecure authentication, or subscribes to
 * MakeLoginUseCase, and turns each result into LoginView calls. The plain, social and
 * password-reset flows share the hasPassword flag, which decides whether the loading dialog is
 * shown and later dismissed. They also share the step constants, which handleResponse and
 * handleResponseError read from mArgs[0] to tell the flows apart. A successful social login chains
 * into a second request, tagged SOCIAL_LINK_STEP, that links the social account.
 */
package app.login;

import br.com.talbetra.core.rx.SchedulerStrategies;
import br.com.talbetra.core.toggle.ToggleRepository;
import br.com.talbetra.domain.forgotpassword.GetCodeForgotPasswordUseCase;
import br.com.talbetra.login.SocialUserData;
import br.com.talbetra.login.auth.domain.MakeLoginUseCase;
import br.com.talbetra.model.domain.error.ErrorDomain;
import br.com.talbetra.model.domain.login.LoginDomain;
import br.com.talbetra.model.domain.login.LoginDomainKt;
import br.com.talbetra.model.domain.otpauthentication.OTPActiveChannelDomainKt;
import br.com.talbetra.model.request.login.LoginRequest;
import br.com.talbetra.model.response.login.LoginResponse;
import br.com.talbetra.model.response.otpauthentication.OTPRequiredErrorResponse;
import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModelKt;
import br.com.talbetra.otpauthentication.uimodel.OTPAuthenticationType;
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus;
import br.com.talbetra.uicomponents.text.TextUtils;


import app.util.CustomerPreferences;

import com.google.gson.Gson;
import com.shoestock.R;

import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import io.reactivex.Flowable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.HttpStatus;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.login.SocialLoginRequest;
import talbetra.com.napps.utils.KpiRepository;

import retrofit2.HttpException;

/**
 * The model type is Object, so handleResponse and handleResponseError cast to LoginResponse
 * themselves, and genericType reports LoginResponse as the response type.
 */
public class LoginPresenter2 extends BasePresenter<Object, LoginView> {

    public final KpiRepository kpiRepository;
    public final MakeLoginUseCase makeLoginUseCase;
    public final ToggleRepository toggleRepository;
    public final GetCodeForgotPasswordUseCase getCodeForgotPasswordUseCase;

    //Login
    public SocialUserData socialUser = new SocialUserData();
    /**
     * True when login got a non-empty OTP code or requestPasswordReset got a non-empty typeButton;
     * loginWithSocial never changes it.
     */
    public Boolean hasPassword = Boolean.FALSE;
    /**
     * Holds the subscriptions made by subscribeLogin and requestPasswordReset; requests started
     * through execute are not added here.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SchedulerStrategies schedulerStrategies;

    /**
     * Holds the trimmed OTP code from the last login call, or empty after loginWithSocial; on the
     * use-case path this is what reaches the use case as its OTP argument.
     */
    public String password = "";
    /**
     * Stays -1 until login or loginWithSocial runs, then follows the step of the latest request.
     */
    public int loginStep = -1;
    /**
     * Step tags passed to execute and compared against mArgs[0] to choose the branch in
     * handleResponse and handleResponseError.
     */
    private static final int LOGIN_STEP = 0;
    private static final int FORGOT_PASSWORD_STEP = 1;
    private static final int SOCIAL_LOGIN_STEP = 2;
    private static final int SOCIAL_LINK_STEP = 3;

    public LoginPresenter2(RestClient mApi,
                           LoginView mView,
                           KpiRepository kpiRepository,
                           MakeLoginUseCase makeLoginUseCase,
                           ToggleRepository toggleRepository,
                           GetCodeForgotPasswordUseCase getCodeForgotPasswordUseCase,
                           SchedulerStrategies schedulerStrategies) {
        super(mApi, mView);
        this.kpiRepository = kpiRepository;
        this.makeLoginUseCase = makeLoginUseCase;
        this.toggleRepository = toggleRepository;
        this.getCodeForgotPasswordUseCase = getCodeForgotPasswordUseCase;
        this.schedulerStrategies = schedulerStrategies;
    }

    /**
     * Must see the same hasPassword as the matching showLoading, or the loading dialog is left
     * open or dismissed when it was never shown.
     */
    public final void finishLoading() {
        mView.hideLoading();
        if (hasPassword)
            mView.dismissLoadingDialog();
    }

    public void login(final String email, final String password, final String otpCode) {
        // When validation fails, validateCredentials has already shown the field errors and no
        // loader is started.
        if (validateCredentials(email, password)) {
            // Set before showLoading so the dialog is shown only when an OTP code was given.
            // finishLoading and the success branches read the same flag later.
            hasPassword = !TextUtils.isNullOrEmpty(otpCode);
            this.password = TextUtils.trim(otpCode);
            mView.hideKeyboard();
            showLoading();
            loginStep = LOGIN_STEP;
            // The LoginRequest gets otpCode exactly as given, while the use-case path gets the
            // trimmed copy held in this.password.
            if (toggleRepository.isAuthenticationNotSecure()) {
                execute((Flowable) mApi.getServices().login(new LoginRequest(email, password, otpCode)), new int[]{LOGIN_STEP});
            } else {
                // The password parameter shadows the field, so this.password here is the trimmed
                // OTP code, not the password.
                subscribeLogin(email, password, this.password, new LoginMapConsumer(this, 1));
            }
        }
    }

    public void loginWithSocial(String email, String password, SocialUserData user) {
        if (validateCredentials(email, password)) {
            // hasPassword is left as the last login or requestPasswordReset call set it, so the
            // dialog depends on that earlier value.
            this.socialUser = user;
            // Clearing the field makes the use case receive an empty OTP code, while the insecure
            // path sends null in its LoginRequest.
            this.password = "";

            loginStep = SOCIAL_LOGIN_STEP;

            showLoading();
            if (toggleRepository.isAuthenticationNotSecure()) {
                execute((Flowable) mApi.getServices().login(new LoginRequest(email, password, null)), new int[]{SOCIAL_LOGIN_STEP});
            } else {
                subscribeLogin(email, password, this.password, new LoginMapConsumer(this, 0));
            }
        }
    }

    /**
     * Success goes to the given map consumer and errors to a ForgotPasswordConsumer built with
     * mode 1; the subscription is kept in disposables.
     */
    public final void subscribeLogin(String user, String password, String otpCode, Consumer<Map<String, String>> consumer) {
        disposables.add(makeLoginUseCase.execute(user, password, otpCode)
                .compose(new SchedulerTransformer(new SchedulerStrategies(), 1))
                .subscribe(consumer, new ForgotPasswordConsumer(this, 1)));
    }


    /**
     * The inline loader is always shown and the dialog only when hasPassword is set, which is the
     * same test finishLoading uses to close it.
     */
    public final void showLoading() {
        mView.showLoading();
        if (hasPassword)
            mView.showLoadingDialog();
    }

    /**
     * Checks both fields and reports every failure instead of stopping at the first, and returns
     * true only when both pass. The identifier must be a valid email or, when the
     * allow_cpf_cnpj_login resource is true, a valid CPF or CNPJ.
     */
    public boolean validateCredentials(final String emailOrCpfOrCnpj, final String password) {
        boolean isValid = true;
        boolean allowCpfCnpj = mView.getContext().getResources().getBoolean(R.bool.allow_cpf_cnpj_login);

        boolean isCpfCnpj = allowCpfCnpj && ((TextUtils.isValidCpf(emailOrCpfOrCnpj) || TextUtils.isValidCNPJ(emailOrCpfOrCnpj)));

        if (TextUtils.isNullOrEmpty(emailOrCpfOrCnpj) || (!TextUtils.isValidEmailAddress(emailOrCpfOrCnpj) && !isCpfCnpj)) {
            isValid = false;

            mView.showEmailError(mView.getContext().getString(R.string.login_invalid_email_or_cpf_or_cnpj));
        }

        if (TextUtils.isNullOrEmpty(password)) {
            // isValid is cleared only after this call, so the flag tells the view whether the
            // identifier passed: an empty email with an empty password sends false, and a valid
            // email with an empty password sends true.
            mView.showPasswordError(mView.getContext().getString(R.string.login_invalid_password), isValid);
            isValid = false;
        }

        return isValid;
    }

    @Override
    public Type genericType() {
        return new TypeToken<LoginResponse>() {
        }.getType();
    }

    /**
     * Branches on mArgs[0], matched against the step constants this class passes to execute; a
     * null mArgs or an unknown step gives a network error carrying mRequestId.
     */
    @Override
    public void handleResponse(Object response) {
        LoginResponse loginResponse = (LoginResponse) response;
        LoginDomain loginDomain = LoginDomainKt.transformToLoginDomain(loginResponse);

        if (mArgs != null) {

            //Caso seja login normal
            if (mArgs[0] == LOGIN_STEP) {
                //Se conseguiu fazer login
                if (loginResponse != null && loginResponse.getUserTokens() != null && !TextUtils.isNullOrEmpty(loginResponse.getUserTokens().getAccessToken())) {
                    // Reached only when the access token is non-empty. The domain is saved before
                    // onLoginCancelled and tracking run, and when an OTP code was given the OTP
                    // success screen is shown instead of starting the cluster job.
                    mView.saveLoginDomain(loginDomain);
                    mView.onLoginCancelled();
                    kpiRepository.trackEvent(null, false);

                    //Caso exista uma senha na tela de login, esconde o loading e dismisa o dialog
                    if (hasPassword) {
                        mView.hideLoading();
                        mView.dismissLoadingDialog();
                        mView.showOtpSuccessWithDismiss();
                    } else {
                        mView.startClusterJob();
                    }

                } else {
                    // mArgs still holds LOGIN_STEP, so handleResponseError takes its login branch.
                    handleResponseError(loginResponse);
                }

            //Caso seja recuperar senha
            } else if (mArgs[0] == FORGOT_PASSWORD_STEP) {
                // finishLoading closes the dialog only if the last requestPasswordReset set
                // hasPassword.
                finishLoading();
                mView.showForgotPasswordSuccess(loginResponse.getUserTokens().getEmail());

            //Caso seja login com social
            } else if (mArgs[0] == SOCIAL_LOGIN_STEP) {

                //Se conseguiu fazer login
                if (loginResponse != null && TextUtils.isNullOrEmpty(loginResponse.getErrorCode())) {
                    // Whether or not the OTP screen opens, the branch goes on to save the domain
                    // and start the link request.
                    if (loginResponse.getOtpConfiguration() != null) {
                        showOtpScreen(loginDomain);
                    }
                }

                mView.saveLoginDomain(loginDomain);

                // Built from the SocialUserData stored by loginWithSocial, so that call must come
                // before this response.
                SocialLoginRequest loginSocial = new SocialLoginRequest();
                loginSocial.setProvider(socialUser.getProvider());
                loginSocial.setSocialId(socialUser.getSocialId());
                loginSocial.setSocialToken(socialUser.getSocialTokenId());

                loginStep = SOCIAL_LINK_STEP;
                // The new tag sends the link result to the SOCIAL_LINK_STEP branch below, or to
                // the link branch of handleResponseError.
                execute((Flowable) mApi.getServices().linkSocial(loginSocial), new int[]{SOCIAL_LINK_STEP});

            //Caso seja login com social e já fez o link do social
            } else if (mArgs[0] == SOCIAL_LINK_STEP) {
                // Ends like a successful plain login, except that no domain is saved and no event
                // is tracked here.
                mView.onLoginCancelled();

                //Caso exista uma senha na tela de login, esconde o loading e dismisa o dialog
                if (hasPassword) {
                    mView.hideLoading();
                    mView.dismissLoadingDialog();
                    mView.showOtpSuccessWithDismiss();
                } else {
                    mView.startClusterJob();
                }
            } else {
                mView.showNetworkError(mRequestId);
            }
        } else {
            mView.showNetworkError(mRequestId);
        }
    }

    @Override
    public void handleResponseError(Object responseError) {
        // Casts and hands off to the LoginResponse overload, so an argument of any other type
        // throws ClassCastException.
        LoginResponse loginErrorResponse = (LoginResponse) responseError;
        handleResponseError(loginErrorResponse);
    }

    @Override
    public void unauthorized() {
        // Sends unauthorized results through the same step-based error handling, with no response
        // object.
        handleResponseError(null);
    }

    /**
     * An empty identifier opens the forgot-password screen without a request, and an invalid one
     * shows a field error. Only a valid email, or a CPF or CNPJ when the resource allows it,
     * reaches the use case.
     */
    public void requestPasswordReset(final String emailOrCpfOrCnpj, final String typeButton) {
        boolean allowCpfCnpj = mView.getContext().getResources().getBoolean(R.bool.allow_cpf_cnpj_login);
        boolean isCpfCnpj = allowCpfCnpj && ((TextUtils.isValidCpf(emailOrCpfOrCnpj) || TextUtils.isValidCNPJ(emailOrCpfOrCnpj)));

        // Set on every call, even when no request is sent, so it also changes the dialog behaviour
        // of a later loginWithSocial.
        hasPassword = !TextUtils.isNullOrEmpty(typeButton);

        if (TextUtils.isNullOrEmpty(emailOrCpfOrCnpj)) {
            mView.openForgotPassword();
        } else if (!TextUtils.isValidEmailAddress(emailOrCpfOrCnpj) && !isCpfCnpj) {
            mView.showEmailError(mView.getContext().getString(R.string.forgot_my_password_user_error));
        } else {

            // typeButton goes to the use case with a request that carries only the identifier;
            // success is handled by a ForgotPasswordConsumer built with mode 0.
            disposables.add(getCodeForgotPasswordUseCase.invoke(typeButton, new LoginRequest(emailOrCpfOrCnpj, null, null))
                    .compose(new SchedulerTransformer(schedulerStrategies, 0))
                    .subscribe(new ForgotPasswordConsumer(this, 0), throwable -> {
                        // 401 and 403 ask for the OTP code, 404 shows the success screen with no
                        // email, anything else is a network error.
                        int code = throwable instanceof HttpException ? ((HttpException) throwable).code() : 0;
                        // A failure that is not an HttpException, such as an IOException, gets
                        // code 0 and matches none of these statuses.
                        if (code == HttpStatus.UNAUTHORIZED || code == HttpStatus.FORBIDDEN) {
                            handleOtpRequiredError((Throwable) throwable);
                        } else if (code == HttpStatus.NOT_FOUND) {
                            mView.showForgotPasswordSuccess(null);
                        } else {
                            mView.showNetworkError(mRequestId);
                        }
                        // Runs after every branch, and tracking always sends the user-not-found
                        // screen name, whether the error was OTP, 404 or network.
                        finishLoading();
                        kpiRepository.trackScreen(mView.getContext().getString(R.string.message_user_not_found_login));
                    }));
            // The loader starts only after subscribing, so an error must arrive after this call
            // for finishLoading to follow showLoading.
            showLoading();
        }
    }

    /**
     * Reads the HTTP error body as JSON into OTPRequiredErrorResponse and opens the OTP view for a
     * password reset, using its error code, digit count and converted channels. A failed body read
     * or a null along the way lands in the catch and shows the success screen with no email.
     */
    public final void handleOtpRequiredError(Throwable t) {
        try {
            HttpException httpException = (HttpException) t;
            String errorBody = httpException.response().errorBody().string();
            OTPRequiredErrorResponse response = new Gson().fromJson(errorBody, OTPRequiredErrorResponse.class);
            // Stays null when the body lists no channels, and that null is still passed to the
            // UI-model conversion.
            List activeChannels = null;
            if (response.getOtpActiveChannels() != null) {
                activeChannels = OTPActiveChannelDomainKt.transformToOTPActiveChannelDomain(response.getOtpActiveChannels());
            }

            mView.showOtpAuthentication(
                    OTPCodeAuthenticationStatus.from(response.getErrorCode()),
                    response.getNumberOfDigits(),
                    OTPActiveChannelUiModelKt.transformToOTPActiveChannelUiModel(activeChannels),
                    OTPAuthenticationType.RESET_PASSWORD
            );
        } catch (IOException | NullPointerException e) {
            mView.showForgotPasswordSuccess(null);
        }
    }

    /**
     * With no error code the status is always OTP_REQUIRED; otherwise the domain's own error code
     * is mapped. Both branches read the OTP configuration, which is why every caller in this class
     * checks it is non-null first.
     */
    public final void showOtpScreen(final LoginDomain loginDomain) {
        if (loginDomain != null && loginDomain.getErrorCode() == null && loginDomain.getOtpConfiguration() != null) {
            mView.showOtpAuthentication(
                    OTPCodeAuthenticationStatus.from(OTPCodeAuthenticationStatus.OTP_REQUIRED.getStatus()),
                    loginDomain.getOtpConfiguration().getNumberOfDigits(),
                    OTPActiveChannelUiModelKt.transformToOTPActiveChannelUiModel(loginDomain.getOtpConfiguration().getActiveChannels()),
                    OTPAuthenticationType.LOGIN
            );

            return;
        }

        mView.showOtpAuthentication(
                OTPCodeAuthenticationStatus.from(loginDomain.getErrorCode()),
                loginDomain.getOtpConfiguration().getNumberOfDigits(),
                OTPActiveChannelUiModelKt.transformToOTPActiveChannelUiModel(loginDomain.getOtpConfiguration().getActiveChannels()),
                OTPAuthenticationType.LOGIN
        );
    }

    /**
     * Dispatches on mArgs[0] like handleResponse. Login and social-login errors open the OTP
     * screen whenever the domain has OTP configuration, with or without an error code. The reset
     * step always shows success with no email, and the link step builds its message from the
     * returned errors.
     */
    public void handleResponseError(final LoginResponse loginResponse) {
        LoginDomain loginDomain = LoginDomainKt.transformToLoginDomain(loginResponse);

        if (mArgs != null) {

            if (mArgs[0] == LOGIN_STEP || mArgs[0] == SOCIAL_LOGIN_STEP) {
                //Caso seja login normal ou com social
                finishLoading();

                //Exibe a tela de OTP quando existe configuração de OTP ou um código de erro
                if (loginDomain != null && TextUtils.isNullOrEmpty(loginDomain.getErrorCode()) && loginDomain.getOtpConfiguration() != null) {
                    showOtpScreen(loginDomain);
                } else if (loginDomain != null && !TextUtils.isNullOrEmpty(loginDomain.getErrorCode()) && loginDomain.getOtpConfiguration() != null) {
                    showOtpScreen(loginDomain);
                } else {
                    // Reached when the domain is null or has no OTP configuration; the same
                    // message is both shown and tracked as the screen name.
                    mView.showError(mView.getContext().getString(R.string.message_error_login));
                    String screenLoginErrorMessage = mView.getContext().getString(R.string.message_error_login);
                    kpiRepository.trackScreen(screenLoginErrorMessage);
                }
            } else if (mArgs[0] == FORGOT_PASSWORD_STEP) {
                //Caso seja recuperar senha
                finishLoading();
                // Shows success with no email, as requestPasswordReset does for a 404.
                mView.showForgotPasswordSuccess(null);

                String screenNotFoundMessage = mView.getContext().getString(R.string.message_user_not_found_login);
                kpiRepository.trackScreen(screenNotFoundMessage);
            } else if (mArgs[0] == SOCIAL_LINK_STEP) {
                finishLoading();
                // The view is asked to clear tokens after any link failure, before the message is
                // built.
                mView.clearTokens();
                String errorMessage = "";

                if (loginDomain != null) {
                    List<ErrorDomain> errorResponseList = loginDomain.getUserTokens().getErrors();

                    if (!CustomerPreferences.isListEmpty(errorResponseList)) {
                        // Messages are joined in list order with no separator; for example,
                        // alreadyLinked followed by an unknown code gives the localized
                        // already-linked text immediately followed by that error's own message.
                        for (ErrorDomain error : errorResponseList) {

                            // A switch on a String throws NullPointerException when the code is
                            // null.
                            switch (error.getCode()) {
                                case "customer.socialLogin.alreadyLinked":
                                    errorMessage += mView.getContext().getString(R.string.login_already_linked, socialUser.getProvider());
                                    break;
                                case "customer.socialLogin.duplicatedProvider":
                                    errorMessage += mView.getContext().getString(R.string.login_duplicated_provider, socialUser.getProvider());
                                    break;
                                default:
                                    errorMessage += error.getMessage();
                                    break;
                            }
                        }
                    }
                }

                // An empty message, from a null domain, an empty error list or errors with empty
                // messages, falls back to the retry dialog naming the provider.
                if (!TextUtils.isNullOrEmpty(errorMessage)) {
                    mView.showError(errorMessage);
                    kpiRepository.trackScreen(errorMessage);
                } else {
                    String link_social_error = mView.getContext().getString(R.string.link_social_error, socialUser.getProvider());
                    mView.showErrorWithRetry(link_social_error);
                    kpiRepository.trackScreen(mView.getContext().getString(R.string.link_social_error, socialUser.getProvider()));
                }
            } else {
                mView.showNetworkError(mRequestId);
            }
        } else {
            mView.showNetworkError(mRequestId);
        }

    }
}
