/*
 * Serializable bank slip details: number, due date and bar code, all kept as plain strings with no
 * parsing.
 */
package talbetra.com.napps.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankSlipData implements Serializable {

	private String number;
	/**
	 * Gson accepts deadLineDate, expirationDate or dueDate when reading, but always writes
	 * deadLineDate. The date stays unparsed text.
	 */
	@SerializedName(value = "deadLineDate", alternate = {"expirationDate", "dueDate"})
	private String deadLineDate;
	private String barCode;

	public String getBarCode() {
		return barCode;
	}

	public String getDeadLineDate() {
		return deadLineDate;
	}

	public String getNumber() {
		return number;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public void setDeadLineDate(String deadLineDate) {
		this.deadLineDate = deadLineDate;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
