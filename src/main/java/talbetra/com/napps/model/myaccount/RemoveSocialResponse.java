/*
 * Response for removing a social link; it is itself an Error and also carries nested Error entries
 * from the JSON key ERRORS, left null when the key is absent.
 */
package talbetra.com.napps.model.myaccount;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoveSocialResponse extends br.com.talbetra.model.Error {

    @SerializedName("ERRORS")
    private List<br.com.talbetra.model.Error> errors;

    public List<br.com.talbetra.model.Error> getErrors() {
        return errors;
    }

    public void setErrors(List<br.com.talbetra.model.Error> errors) {
        this.errors = errors;
    }

}
