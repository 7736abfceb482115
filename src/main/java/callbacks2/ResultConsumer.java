/*
 * Consumer with seven behaviours selected by kind, each branch casting target and the received
 * value. Kinds 0, 2 and 3 store the value on a JobProcessor, CampaignRepository or
 * ImpressionRepository, and kind 1 passes it to a TaskCallback's source. The remaining kinds
 * handle presenter and activity callbacks. Kinds 2 and 3 fill the repositories' in-memory caches
 * after a successful store read, so later reads skip the store.
 */
package callbacks2;

import br.com.talbetra.feature_logger.logger.LoggerWrap;

import campaigns.Campaign;
import campaigns.CampaignList;

import app.changecredentials.ChangeCredentialsPresenter;

import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;

import talbetra.com.napps.network.api.model.response.offeronsite.OfferOnSiteResponse;

import app.pdp.listeners.ProductDetailPresenter;

import app.bravovel.BravoVelActivity;

import tasks.TaskCallback;

public final class ResultConsumer implements Consumer {
    public final Object target;
    public final int kind;

    public ResultConsumer(Object campaignLoader, int kind) {
        this.kind = kind;
        this.target = campaignLoader;
    }

    @Override
    public final void accept(Object any) {
        switch (kind) {
            case 0:
                ((JobProcessor) target).latestCampaigns = (CampaignList) any;
                break;
            case 1:
                ((TaskCallback) target).source.setResult(any);
                break;
            case 2:
                Campaign emptyCampaign = CampaignRepository.emptyCampaign;
                ((CampaignRepository) target)
                        .setCampaign((Campaign) any);
                break;
            case 3:
                ImpressionRecord emptyProto = ImpressionRepository.emptyProto;
                ((ImpressionRepository) target)
                        .cachedMaybe = Maybe.just((ImpressionRecord) any);
                break;
            case 4:
                ChangeCredentialsPresenter presenter = (ChangeCredentialsPresenter) target;
                Throwable throwable = (Throwable) any;
                // An update error hides loading and shows the generic update error; the throwable
                // itself is not inspected.
                presenter.mView.hideLoading();
                presenter.mView.showUpdateError();
                break;
            case 5:
                ProductDetailPresenter productDetailPresenter = (ProductDetailPresenter) target;
                OfferOnSiteResponse offerOnSiteResponse = (OfferOnSiteResponse) any;
                LoggerWrap logger = ProductDetailPresenter.logger;
                productDetailPresenter.mView.setFavorite(offerOnSiteResponse.getHasOfferStatus());
                break;
            default:
                BravoVelActivity bravoVelActivity = (BravoVelActivity) target;
                Integer integer = (Integer) any;
                int defaultIndex = BravoVelActivity.DEFAULT_INDEX;
                // Finishes the activity with result code -1, Android's RESULT_OK, whatever Integer
                // was received.
                bravoVelActivity.setResult(-1);
                bravoVelActivity.finish();
        }
    }
}
