/*
 * Turns the UserResponse from a registration call into calls on an OtpRegisterView, reached
 * through the inherited mView field cast to OtpRegisterView. handleResponse sends a null response
 * or one with errors to the error path. Otherwise an OTP configuration is handled before a
 * customer: the configuration shows the channel picker, and a customer alone is shown followed by
 * either a success status or an OTP loading state, chosen by showSuccess. handleResponseError
 * hides loading, then either maps a server error code to an OTP status or joins the readable error
 * messages into a dialog text.
 */
package account.register;

import br.com.talbetra.model.Error;
import br.com.talbetra.model.domain.otpauthentication.OTPActiveChannelDomain;
import br.com.talbetra.model.domain.otpauthentication.OTPActiveChannelDomainKt;
import br.com.talbetra.model.response.otpauthentication.OTPConfigurationResponse;
import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModelKt;
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.google.gson.Gson;
import com.shoestock.R;

import analytics.AnalyticsTracker;
import app.util.CustomerPreferences;

import java.util.ArrayList;
import java.util.List;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.register.CustomerResponse;
import talbetra.com.napps.model.register.UserResponse;

public class OtpRegisterPresenter extends BasePresenter {

    public final Gson gson;
    /**
     * Set by callers; when true, a customer-only response ends with the SUCCESS status instead of
     * the OTP loading state.
     */
    public Boolean showSuccess = false;

    public OtpRegisterPresenter(RestClient restClient,
                                OtpRegisterView view,
                                Gson gson) {
        super(restClient, view);
        this.gson = gson;
    }

    @Override
    public void handleResponse(Object data) {

        UserResponse response = (UserResponse) data;

        // A non-empty error list counts as failure even when a configuration or customer is also
        // present. For a null response the error path only hides loading.
        if (response == null || !CustomerPreferences.isListEmpty(response.getErrors())) {
            handleResponseError(response);
            return;
        }

        OTPConfigurationResponse configurations = response.getOtpConfiguration();
        CustomerResponse customerResponse = response.getCustomer();

        // The configuration is checked first, so a response carrying both a configuration and a
        // customer shows the OTP channels and never shows the customer.
        if (configurations != null) {

            ((OtpRegisterView) mView).hideLoading();

            // Both the channel list and the digit count must be present, otherwise the
            // configuration is handled as an error.
            if (response.getOtpConfiguration() != null
                    && response.getOtpConfiguration().getActiveChannels() != null
                    && response.getOtpConfiguration().getNumberOfDigits() != null) {
                List<OTPActiveChannelDomain> list =  OTPActiveChannelDomainKt.transformToOTPActiveChannelDomain(response.getOtpConfiguration().getActiveChannels());
                // An error code that comes with the configuration picks the status shown with the
                // channels; without one the user is asked for a code with OTP_REQUIRED.
                OTPCodeAuthenticationStatus newStatus = (response.getErrorCode() != null)
                        ? OTPCodeAuthenticationStatus.from(response.getErrorCode())
                        : OTPCodeAuthenticationStatus.OTP_REQUIRED;
                ((OtpRegisterView) mView).showOtpChannels(newStatus,response.getOtpConfiguration().getNumberOfDigits(), OTPActiveChannelUiModelKt.transformToOTPActiveChannelUiModel(list));


            } else {
                handleResponseError(response);
            }

        } else if (customerResponse != null){

            CustomerResponse otpResponse = response.getCustomer();

            ((OtpRegisterView) mView).hideLoading();

            ((OtpRegisterView) mView).showCustomer(otpResponse);

            if (showSuccess) {
                ((OtpRegisterView) mView).showOtpStatus(OTPCodeAuthenticationStatus.SUCCESS);
            } else {
                ((OtpRegisterView) mView).showOtpLoading();
            }


        } else {
            // With neither configuration nor customer and no error code or errors, the error path
            // ends up showing the default error message.
            handleResponseError(response);
        }
    }

    @Override
    public void handleResponseError(Object data) {
        // Bridges the untyped BasePresenter callback to the typed overload; any argument that is
        // not a UserResponse fails the cast.
        handleResponseError((UserResponse) data);
    }

    /**
     * Loading is hidden before any check, so even a null response clears the spinner.
     */
    public void handleResponseError(UserResponse response) {
        ((OtpRegisterView) mView).hideLoading();

        if (response == null) {
            return;
        }

        // An error code wins over the error list: only the OTP status is shown and the messages
        // are not read.
        if (response.getErrorCode() != null){
            OTPCodeAuthenticationStatus newStatus = OTPCodeAuthenticationStatus.from(response.getErrorCode());
            ((OtpRegisterView) mView).showOtpStatus(newStatus);

        } else {
            List<Error> errors = response.getErrors() == null ?
                    new ArrayList<>() : response.getErrors();

            StringBuilder message = new StringBuilder();
            // Each error is turned into text with the view's context; blank results are skipped
            // and every kept message ends in a newline, so two errors give "A\nB\n".
            for (Error error : errors) {
                String messageFormatted = AnalyticsTracker.getErrorMessage(error, ((OtpRegisterView) mView).getContext());
                if (!TextUtils.isNullOrEmpty(messageFormatted)) {
                    message.append(messageFormatted).append("\n");
                }
            }

            // Empty when the list was null, empty or produced only blank messages.
            if (message.length() == 0) {
                message.append(((OtpRegisterView) mView).getContext().getString(R.string.register_message_default_error));
            }

            ((OtpRegisterView) mView).showOtpMessage(((OtpRegisterView) mView).getContext().getString(R.string.ops_title), message.toString());
        }

    }
}
