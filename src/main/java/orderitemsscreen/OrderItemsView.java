package orderitemsscreen;

import android.content.Context;

import br.com.talbetra.model.config.StoreConfig;

/**
 * The checkout's order items screen as its presenter sees it.
 */
public interface OrderItemsView {

    Context getContext();

    StoreConfig getStoreConfig();
}
