/*
 * Declares the callbacks a screen implements to receive a customer or person, OTP messages, active
 * channels and code status, a loading state and plain messages, and to expose its Prefs_. It only
 * declares methods; behaviour lives in the implementers.
 */
package account.register;

import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModel;
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus;

import java.util.List;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.checkout.Person;
import talbetra.com.napps.model.database.Prefs_;
import talbetra.com.napps.model.register.CustomerResponse;

public interface OtpRegisterView extends BaseContract.BaseView {
    void showCustomer(CustomerResponse customerResponse);

    void showPerson(Person person);

    void showOtpMessage(String message, String socialLogin);

    void showOtpChannels(OTPCodeAuthenticationStatus status, int otpType, List<OTPActiveChannelUiModel> activeChannels);

    void showOtpStatus(OTPCodeAuthenticationStatus codeAuthenticationStatus);

    void showOtpLoading();

    void showMessage(String message);

    Prefs_ getPrefs();
}
