/*
 * Holds one StoreActionListener reference that is set at construction and can be reassigned.
 */
package app.dialog2;

public class ActionHolder {
	public StoreActionListener callbacks;

	public ActionHolder(StoreActionListener callbacks) {
		this.callbacks = callbacks;
	}
}
