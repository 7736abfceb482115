/*
 * The contract that the login presenter drives: field errors, forgot-password navigation, the OTP
 * sheet, the loading dialog, token clearing and retry. LoginActivity implements it.
 */
package app.login;

import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModel;
import br.com.talbetra.otpauthentication.uimodel.OTPAuthenticationType;
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus;

import java.util.List;

public interface LoginView extends LoginBaseView {
    void showPasswordError(String errorMessage, boolean isFocusable);

    void showEmailError(String errorMessage);

    void openForgotPassword();

    void showForgotPasswordSuccess(String maskedEmail);

    /**
     * type decides whether the code the sheet returns re-sends login or requests a password reset.
     */
    void showOtpAuthentication(OTPCodeAuthenticationStatus status, int numberOfDigits, List<OTPActiveChannelUiModel> activeChannels, OTPAuthenticationType type);

    void showOtpSuccessWithDismiss();

    void showOtpSuccessForToken(String token);

    void showLoadingDialog();

    void dismissLoadingDialog();

    void clearTokens();

    void showErrorWithRetry(String errorMessage);

    void hideKeyboard();
}
