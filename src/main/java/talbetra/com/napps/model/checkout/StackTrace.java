package talbetra.com.napps.model.checkout;

import java.io.Serializable;

/**
 * One stack trace element of an error the server returns. The app reads none of its values.
 */
public class StackTrace implements Serializable {
}
