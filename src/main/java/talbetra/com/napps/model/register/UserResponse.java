/*
 * Response holder that bundles a CustomerResponse, an error code string, a list of Error entries
 * and an OTPConfigurationResponse, with accessors only. Nothing here links the fields: a filled
 * error list does not clear customer, and each getter may return null.
 */
package talbetra.com.napps.model.register;

import br.com.talbetra.model.Error;
import br.com.talbetra.model.response.otpauthentication.OTPConfigurationResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserResponse implements Serializable {
    private CustomerResponse customer;
    private String errorCode;

    /**
     * Gson reads the JSON key ERRORS into this field. An absent key leaves the list null rather
     * than empty.
     */
    @SerializedName("ERRORS")
    private List<Error> errors;
    private OTPConfigurationResponse otpConfiguration;

    public CustomerResponse getCustomer() {
        return this.customer;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public List<Error> getErrors() {
        return this.errors;
    }

    public OTPConfigurationResponse getOtpConfiguration() {
        return this.otpConfiguration;
    }

    public void setCustomer(CustomerResponse customerResponse) {
        this.customer = customerResponse;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public void setOtpConfiguration(OTPConfigurationResponse otpConfigurationResponse) {
        this.otpConfiguration = otpConfigurationResponse;
    }
}
