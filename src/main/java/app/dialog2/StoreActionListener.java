/*
 * Callback contract for SKU changes, hiding the overlay and reading the store configuration.
 */
package app.dialog2;

import br.com.talbetra.model.config.StoreConfig;

public interface StoreActionListener {
	void onSkuChanged(int position, int size, boolean fromSecond);

	void hideOverlay();

	StoreConfig getStoreConfig();
}
