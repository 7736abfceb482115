/*
 * Declares an empty class with no fields or methods.
 */
package talbetra.com.napps.model.checkout.schedule;

public class FreightCalendar {
}
