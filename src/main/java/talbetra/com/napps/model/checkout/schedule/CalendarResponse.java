/*
 * Holds a delivery calendar as a strategy string, a list of time periods and a list of working-day
 * strings. Each one is reachable both as a public field and through plain getters and setters.
 */
package talbetra.com.napps.model.checkout.schedule;

import java.util.List;

public class CalendarResponse {

    public String deliveryStrategy;

    /**
     * Period compares by id alone, so a contains check on this list matches a period with the same
     * id even when its times differ.
     */
    public List<Period> periods;

    public List<String> workingDays;

    public String getDeliveryStrategy() {
        return deliveryStrategy;
    }

    public List<Period> getPeriods() {
        return periods;
    }

    public List<String> getWorkingDays() {
        return workingDays;
    }

    public void setDeliveryStrategy(String deliveryStrategy) {
        this.deliveryStrategy = deliveryStrategy;
    }

    public void setPeriods(List<Period> periods) {
        this.periods = periods;
    }

    public void setWorkingDays(List<String> workingDays) {
        this.workingDays = workingDays;
    }
}
