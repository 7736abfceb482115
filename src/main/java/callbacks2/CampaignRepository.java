/*
 * Serves one Campaign, trying the in-memory Maybe first and falling back to parsing it from the
 * ImpressionStore. After a successful read, ResultConsumer kind 2 calls setCampaign, so later
 * calls skip the store.
 */
package callbacks2;

import campaigns.Campaign;

import talbetra.dispatch.DispatchingConsumer;

import io.reactivex.Maybe;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CampaignRepository {
    public final ImpressionStore store;
    /**
     * Starts empty, so the first getCampaign reads the store; setCampaign replaces it with
     * Maybe.just of the value.
     */
    public Maybe<Campaign> cachedCampaign = Maybe.empty();
    public static final Campaign emptyCampaign =
            Campaign.getDefaultInstance();

    @Inject
    public CampaignRepository(ImpressionStore store) {
        this.store = store;
    }

    public Maybe<Campaign> getCampaign() {
        return cachedCampaign
                .switchIfEmpty(store
                        .read(Campaign.parser())
                        .doOnSuccess(new ResultConsumer(this,2)))

                .doOnError(new DispatchingConsumer(this, 1));
    }

    public final void setCampaign(Campaign campaign) {
        this.cachedCampaign = Maybe.just(campaign);
    }
}
