/*
 * Empty serializable type with no fields or behaviour.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;

public class Suppressed implements Serializable {
}
