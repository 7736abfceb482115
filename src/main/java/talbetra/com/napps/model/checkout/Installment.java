/*
 * Describes one installment option as four integers: a discount percentage, the number of
 * installments, and the total and per-installment values in cents. equals, hashCode and toString
 * all use the same four fields, so instances behave as values that can be compared or used as
 * keys.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;
import java.util.Objects;

public class Installment implements Serializable {
    private int discountPercentage;
    private int number;
    private int totalInCents;
    private int valueInCents;

    public int getDiscountPercentage() {
        return this.discountPercentage;
    }

    public void setDiscountPercentage(int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTotalInCents() {
        return this.totalInCents;
    }

    public void setTotalInCents(int totalInCents) {
        this.totalInCents = totalInCents;
    }

    public int getValueInCents() {
        return this.valueInCents;
    }

    public void setValueInCents(int valueInCents) {
        this.valueInCents = valueInCents;
    }

    public Installment() {}

    /**
     * Stores the values as given without checking them. For example, new Installment(5, 3, 2850,
     * 950) is consistent because 3 × 950 = 2850, but nothing rejects new Installment(5, 3, 2800,
     * 950).
     */
    public Installment(int discountPercentage, int number, int totalInCents, int valueInCents) {
        this.discountPercentage = discountPercentage;
        this.number = number;
        this.totalInCents = totalInCents;
        this.valueInCents = valueInCents;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Installment that = (Installment) o;
        // Equal only when all four ints match. Changing a field through a setter after the object
        // has been used as a map or set key changes its hash, so it can no longer be found there.
        return discountPercentage == that.discountPercentage && number == that.number && totalInCents == that.totalInCents && valueInCents == that.valueInCents;
    }

    @Override
    public int hashCode() {
        return Objects.hash(discountPercentage, number, totalInCents, valueInCents);
    }

    @Override
    public String toString() {
        return "Installment{" +
            "discountPercentage=" + discountPercentage +
            ", number=" + number +
            ", totalInCents=" + totalInCents +
            ", valueInCents=" + valueInCents +
            '}';
    }
}
