/*
 * An RxJava Consumer whose id selects its role. Id 0 passes a SearchResult to the presenter's
 * showSearchResult. Any other id logs the received Throwable as a warning through HandlerLogger,
 * with the presenter's class as the source and an empty list of extras.
 */
package pellenia;

import br.com.talbetra.feature_logger.logger.HandlerLogger;
import br.com.talbetra.productlist.model.SearchResult;

import io.reactivex.functions.Consumer;

import java.util.Collections;

import talbetra.com.napps.lst.ProductListPresenter;

public final class PresenterErrorConsumer implements Consumer {
    public final int id;
    public final ProductListPresenter presenter;

    public PresenterErrorConsumer(ProductListPresenter productListPresenter, int id) {
        this.id = id;
        this.presenter = productListPresenter;
    }

    @Override
    public final void accept(Object object) {
        int i = this.id;
        // The expected type of the object follows from id, so pairing a stream with the wrong id
        // fails with ClassCastException.
        if (i == 0) {
            SearchResult searchResult = (SearchResult) object;
            this.presenter.showSearchResult(searchResult);
        }
        else {
            ProductListPresenter productListPresenter = this.presenter;
            Throwable error = (Throwable) object;
            HandlerLogger.INSTANCE.sendWarn(productListPresenter.getClass(), "Error when cannot show qualified Stamp", error, Collections.emptyList());
        }
    }
}
