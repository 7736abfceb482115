/*
 * Error response for a password change that adds a list read from the JSON key ERRORS; the list
 * holds br.com.talbetra.model.Error, a different type from the Error it extends.
 */
package talbetra.com.napps.model.myaccount;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangePasswordResponse extends talbetra.com.napps.model.login.Error {

    @SerializedName("ERRORS")
    private List<br.com.talbetra.model.Error> errors;

    public List<br.com.talbetra.model.Error> getErrors() {
        return errors;
    }

    public void setErrors(List<br.com.talbetra.model.Error> errors) {
        this.errors = errors;
    }
}
