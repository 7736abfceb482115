/*
 * An empty type with no fields or methods; unlike its neighbours, it is not Serializable.
 */
package talbetra.com.napps.model.checkout;

public class Characteristics {
}
