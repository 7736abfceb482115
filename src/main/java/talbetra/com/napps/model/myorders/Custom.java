package talbetra.com.napps.model.myorders;

import java.io.Serializable;

/**
 * One customization entry of an ordered product.
 */
public class Custom implements Serializable {
}
