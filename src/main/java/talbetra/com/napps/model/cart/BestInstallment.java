package talbetra.com.napps.model.cart;

import java.io.Serializable;

/**
 * Installment figures are in integer cents, and every field reads 0 until set, so a 0 looks the
 * same as a value that was never supplied.
 */
public class BestInstallment implements Serializable {

	private int number;
	private int totalInCents;
	private int valueInCents;

	/**
	 * @return number
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * @return totalInCents
	 */
	public int getTotalInCents() {
		return totalInCents;
	}

	/**
	 * @return valueInCents
	 */
	public int getValueInCents() {
		return valueInCents;
	}

	/**
	 * @param number - parc number
	 */
	public void setNumber(int number) {
		this.number = number;
	}

	/**
	 * @param totalInCents - parc total in cents
	 */
	public void setTotalInCents(int totalInCents) {
		this.totalInCents = totalInCents;
	}

	/**
	 *
	 * @param valueInCents parc value in cents
	 */
	public void setValueInCents(int valueInCents) {
		this.valueInCents = valueInCents;
	}
}
