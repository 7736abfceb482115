/*
 * Handles the outcome of a forgot-password request for the login presenter. One class covers both
 * the success and error callbacks, and handlerType picks the role. Type 0 takes a
 * ForgotPasswordResponse, stops loading, and then does one of three things: opens the OTP sheet in
 * reset mode when the server sends an OTP configuration, hands a reset token to the view when the
 * presenter's hasPassword is set, or shows the e-mail-sent screen. Any other type takes a
 * Throwable, logs it and shows a network error with the presenter's request id.
 */
package app.login;

import timber.log.Timber;
import br.com.talbetra.model.domain.otpauthentication.OTPActiveChannelDomainKt;
import br.com.talbetra.model.response.forgotpassword.ForgotPasswordResponse;
import br.com.talbetra.model.response.forgotpassword.PasswordResetTokensResponse;
import br.com.talbetra.model.response.otpauthentication.OTPConfigurationResponse;
import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModelKt;
import br.com.talbetra.otpauthentication.uimodel.OTPAuthenticationType;
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import talbetra.com.napps.core.BasePresenter;

public final class ForgotPasswordConsumer implements Consumer {
    /**
     * Set at construction. A value of 0 makes accept cast its argument to ForgotPasswordResponse,
     * and any other value casts it to Throwable, so the wrong pairing fails with a
     * ClassCastException.
     */
    public final int handlerType;
    public final LoginPresenter2 presenter;
    @Override
    public final void accept(Object obj) {
        switch (this.handlerType) {
            case 0: {
                LoginPresenter2 loginPresenter = this.presenter;
                ForgotPasswordResponse response = (ForgotPasswordResponse) obj;
                // Loading ends before any branch runs, so each of the three view outcomes starts
                // with the presenter idle.
                loginPresenter.finishLoading();
                // An OTP configuration means a code is needed before the reset. The sheet opens
                // with type RESET_PASSWORD, so the code it returns goes to requestPasswordReset
                // rather than to login.
                if (response.getOtpConfiguration() != null) {
                    OTPConfigurationResponse otpConfiguration = response.getOtpConfiguration();
                    // A null digit count becomes 0 instead of failing when the Integer is unboxed.
                    int numberOfDigits = otpConfiguration.getNumberOfDigits() == null ? 0 : otpConfiguration.getNumberOfDigits().intValue();
                    LoginView loginView = loginPresenter.mView;
                    // Active channels are converted twice, first to the domain model and then to
                    // the UI model that the sheet takes.
                    loginView.showOtpAuthentication(OTPCodeAuthenticationStatus.from(OTPCodeAuthenticationStatus.OTP_REQUIRED.getStatus()), numberOfDigits, OTPActiveChannelUiModelKt.transformToOTPActiveChannelUiModel(OTPActiveChannelDomainKt.transformToOTPActiveChannelDomain(otpConfiguration.getActiveChannels())), OTPAuthenticationType.RESET_PASSWORD);
                } else {
                    PasswordResetTokensResponse passwordResetTokens = response.getPasswordResetTokens();
                    boolean hasPassword = loginPresenter.hasPassword;
                    String value = null;
                    // When hasPassword is set, the token goes to the OTP sheet's success path and
                    // is null if the response had no tokens. Otherwise the masked e-mail is shown,
                    // and that too is null (taken from value) when tokens are absent.
                    if (hasPassword) {
                        if (passwordResetTokens != null) {
                            value = passwordResetTokens.getToken();
                        }
                        loginPresenter.mView.showOtpSuccessForToken(value);
                    } else {
                        String maskedEmail;
                        if (passwordResetTokens != null) {
                            maskedEmail = passwordResetTokens.getMaskedEmail();
                        } else {
                            maskedEmail = value;
                        }
                        loginPresenter.mView.showForgotPasswordSuccess(maskedEmail);
                    }
                }
                return;
            }
            default: {
                BasePresenter basePresenter = this.presenter;
                Throwable throwable = (Throwable) obj;
                // Fails fast with a NullPointerException if no presenter was given, before the log
                // and the view call.
                Objects.requireNonNull(basePresenter);
                Timber.e(throwable);
                ((LoginView) basePresenter.mView).showNetworkError(basePresenter.mRequestId);
                return;
            }
        }
    }

    /**
     * The argument order is presenter and then type, while the fields are assigned the other way
     * round. A 0 sets up the success handler and anything else the error handler.
     */
    public ForgotPasswordConsumer(LoginPresenter2 presenter, int handlerType) {
        this.handlerType = handlerType;
        this.presenter = presenter;
    }
}
