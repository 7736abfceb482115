package talbetra.com.napps.model.myaccount;

import java.io.Serializable;

/**
 * Body of the change-password and change-email calls in Services. No caller builds one yet, so it
 * carries no fields.
 */
public class ChangePasswordRequest implements Serializable {
}
