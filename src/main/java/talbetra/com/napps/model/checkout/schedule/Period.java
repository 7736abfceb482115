/*
 * Describes a named time period that has an id and start and end times stored as strings. Equality
 * and hashing depend only on the id.
 */
package talbetra.com.napps.model.checkout.schedule;

import java.io.Serializable;

public class Period implements Serializable {

    private String finalTime;

    private String id;

    private String initialTime;

    private String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Period period = (Period) o;

        // Compares only id, and two null ids count as equal, so periods with the same id but
        // different names or times are equal.
        return id != null ? id.equals(period.id) : period.id == null;
    }

    public String getFinalTime() {
        return finalTime;
    }

    public String getId() {
        return id;
    }

    public String getInitialTime() {
        return initialTime;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Hashes id alone to stay consistent with equals; a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }


    public void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialTime(String initialTime) {
        this.initialTime = initialTime;
    }

    public void setName(String name) {
        this.name = name;
    }
}
