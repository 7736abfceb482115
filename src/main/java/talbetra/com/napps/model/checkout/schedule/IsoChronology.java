/*
 * Carries a calendar type and an id as two public strings.
 */
package talbetra.com.napps.model.checkout.schedule;

public class IsoChronology {

    public String calendarType;

    public String id;
}
