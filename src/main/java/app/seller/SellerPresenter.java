/*
 * Decides whether a seller page shows a quality stamp. loadSeller validates the id, queries the
 * stamp use case with the parsed integer, and drives the view's stamp or invalid-seller state.
 * Each subscription is kept in disposables. The logger is one static instance shared by all
 * presenters.
 */
package app.seller;

import app.login.SchedulerTransformer;

import br.com.talbetra.core.rx.SchedulerStrategies;
import br.com.talbetra.feature_logger.logger.HandlerLogger;
import br.com.talbetra.feature_logger.logger.LoggerWrap;
import br.com.talbetra.sellerpage.usecase.ClearSellerMemoryDataSourceUseCase;
import br.com.talbetra.sellerpage.usecase.IsCanStampQualityUseCase;


import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;

public class SellerPresenter {
    public static final LoggerWrap logger = HandlerLogger.INSTANCE;
    public final IsCanStampQualityUseCase canStampQuality;
    public final ClearSellerMemoryDataSourceUseCase clearSellerMemory;
    public final SchedulerStrategies schedulers;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final SellerViewContract view;

    public SellerPresenter(SellerViewContract sellerView, SchedulerStrategies schedulerStrategies, IsCanStampQualityUseCase isCanStampQualityUseCase, ClearSellerMemoryDataSourceUseCase clearSellerMemoryDataSourceUseCase) {
        this.view = sellerView;
        this.schedulers = schedulerStrategies;
        this.canStampQuality = isCanStampQualityUseCase;
        this.clearSellerMemory = clearSellerMemoryDataSourceUseCase;
    }

    public final void loadSeller(String sellerId) {
        // An empty id or "0" skips the request and shows the invalid-seller state. sellerId must
        // be non-null because equals is called on it.
        if (!sellerId.equals("") && !sellerId.equals("0")) {
            try {
                // parseInt runs before anything subscribes. So "12a" throws here and is caught
                // below, while "42" becomes 42 and its result arrives through the scheduler
                // transformer.
                this.disposables.add(this.canStampQuality.execute(Integer.parseInt(sellerId)).compose(new SchedulerTransformer(this.schedulers, 4)).subscribe(stampQualified -> {
                    if ((Boolean) stampQualified) view.showQualifiedStamp();
                    else view.hideQualifiedStamp();
                }, throwable -> {
                    // Any stream error hides the stamp, so a failed lookup looks like a seller
                    // that does not qualify.
                    view.hideQualifiedStamp();
                    logger.sendWarn(SellerPresenter.class, "Error when cannot show qualified Stamp", (Throwable) throwable, Collections.emptyList());
                }));
                return;
            } catch (NumberFormatException e) {
                // A non-numeric id only logs an error. The view gets no call and keeps its current
                // stamp state.
                logger.sendError(SellerPresenter.class, "Error when transform sellerId from String to Int", e, Collections.emptyList());
                return;
            }
        }
        this.view.showInvalidSeller();
    }
}
