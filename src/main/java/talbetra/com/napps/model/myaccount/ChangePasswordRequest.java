package talbetra.com.napps.model.myaccount;

import java.io.Serializable;

/**
 * Body of the change-password call in Services: the current password and the new one, as the
 * change-credentials screen reads them.
 */
public class ChangePasswordRequest implements Serializable {
    public final String currentPassword;
    public final String newPassword;

    public ChangePasswordRequest(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
