/*
 * Holds one named schedule period with its start and end times kept as plain strings, filled
 * through the no-argument constructor and setters.
 */
package br.com.talbetra.model.checkout.schedule;

import java.io.Serializable;

public class Period implements Serializable {

    private String id;
    private String name;
    private String initialTime;
    private String finalTime;

    public Period() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Period period = (Period) o;
        // Identity rests only on id, and hashCode below matches it. Name and times are ignored, so
        // two periods with the same id collapse into one entry of a HashSet. Two periods with null
        // ids also compare equal.
        return id != null ? id.equals(period.id) : period.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getInitialTime() {
        return this.initialTime;
    }

    public String getFinalTime() {
        return this.finalTime;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setInitialTime(final String initialTime) {
        this.initialTime = initialTime;
    }

    public void setFinalTime(final String finalTime) {
        this.finalTime = finalTime;
    }
}
