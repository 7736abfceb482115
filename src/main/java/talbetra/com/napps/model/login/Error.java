package talbetra.com.napps.model.login;

import java.io.Serializable;

/**
 * The OAuth-style error body of the login/account endpoints: an error code (e.g. "invalid_token")
 * and its message.
 */
public class Error implements Serializable {

    private String error;
    private String message;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
