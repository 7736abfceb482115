/*
 * Holds delivery timing for a shipping option: a day range, an hour range, a scheduled date with
 * its Period, and a super-delivery date, label and hour. All values are set through setters with
 * no checks, so the int fields read 0 until they are set.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;

import talbetra.com.napps.model.checkout.schedule.Period;

public class TimeToDelivery implements Serializable {

    /**
     * Scheduled date kept as an unparsed string.
     */
    private String dateScheduled;
    /**
     * Nothing keeps minDay at or below maxDay, or minHH at or below maxHH, so code that reads a
     * range must not assume their order.
     */
    private int maxDay;
    private int maxHH;
    private int minDay;
    private int minHH;
    private Period period;
    private String superDeliveryDate;
    private String superDeliveryLabel;
    /**
     * Plain int in which 0 means either unset or a real zero, because there is no separate flag.
     */
    private int superDeliveryTimeHH;

    public String getDateScheduled() {
        return dateScheduled;
    }

    public int getMaxDay() {
        return maxDay;
    }

    public int getMaxHH() {
        return maxHH;
    }

    public int getMinDay() {
        return minDay;
    }

    public int getMinHH() {
        return minHH;
    }

    public Period getPeriod() {
        return period;
    }

    public String getSuperDeliveryDate() {
        return superDeliveryDate;
    }

    public String getSuperDeliveryLabel() {
        return superDeliveryLabel;
    }

    public int getSuperDeliveryTimeHH() {
        return superDeliveryTimeHH;
    }

    public void setDateScheduled(String dateScheduled) {
        this.dateScheduled = dateScheduled;
    }

    public void setMaxDay(int maxDay) {
        this.maxDay = maxDay;
    }

    public void setMaxHH(int maxHH) {
        this.maxHH = maxHH;
    }

    public void setMinDay(int minDay) {
        this.minDay = minDay;
    }

    public void setMinHH(int minHH) {
        this.minHH = minHH;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public void setSuperDeliveryDate(String superDeliveryDate) {
        this.superDeliveryDate = superDeliveryDate;
    }

    public void setSuperDeliveryLabel(String superDeliveryLabel) {
        this.superDeliveryLabel = superDeliveryLabel;
    }

    public void setSuperDeliveryTimeHH(int superDeliveryTimeHH) {
        this.superDeliveryTimeHH = superDeliveryTimeHH;
    }
}
