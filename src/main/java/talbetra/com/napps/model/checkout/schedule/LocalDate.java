/*
 * Holds a date split into public fields: day, month, year, weekday, era and a leap-year flag. It
 * has no behaviour.
 */
package talbetra.com.napps.model.checkout.schedule;

public class LocalDate {

    public IsoChronology chronology;

    public int dayOfMonth;

    public String dayOfWeek;

    public int dayOfYear;

    public Era era;

    public boolean leapYear;

    public String month;

    public int monthValue;

    public int year;
}
