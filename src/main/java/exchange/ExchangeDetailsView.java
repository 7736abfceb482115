/*
 * The screen side of the exchange details load: one call for a loaded response and one for a
 * failed load.
 */
package exchange;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.network.api.model.response.ExchangeDetailsResponse;

public interface ExchangeDetailsView extends BaseContract.BaseView {

    void showDetails(ExchangeDetailsResponse details);

    void showError();
}
