package app.di.providers

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.banner.FetchBannersUseCase
import br.com.talbetra.model.domain.banner.BannerDomain
import io.reactivex.disposables.CompositeDisposable
import offers.DailyOfferProduct
import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.api.RestClient
import telvovio.DorveNiaPresenter

/**
 * Turns the daily offer banners into the offers the module loads: one offer per sku a banner
 * lists, in banner order.
 */
class TelvoVioPresenter(
    api: RestClient,
    view: DorveNiaPresenter,
    val schedulerStrategies: SchedulerStrategies,
    val fetchBannersUseCase: FetchBannersUseCase
) : BasePresenter<List<BannerDomain>, DorveNiaPresenter>(api, view) {

    val compositeDisposable = CompositeDisposable()

    fun onFetchBannersSuccess(banners: List<BannerDomain>) {
        handleResponse(banners)
    }

    fun onFetchBannersError(error: Throwable) {
        mView.notifyRemoveTelvoVioModuleView()
    }

    /**
     * The first banner gives the headline and subtitle. Without banners the module is removed.
     */
    override fun handleResponse(result: List<BannerDomain>?) {
        val banner = result?.firstOrNull()
        if (banner == null) {
            mView.notifyRemoveTelvoVioModuleView()
            return
        }
        val dailyOffers = LinkedHashMap<String, DailyOfferProduct>()
        for (item in result) {
            for (sku in item.data.skus) {
                dailyOffers[sku] = DailyOfferProduct(item.criteria)
            }
        }
        mView.showDailyOffers(dailyOffers, banner.title, banner.data.subtitle)
    }

    override fun handleResponseError(errorResult: List<BannerDomain>?) {
        mView.notifyRemoveTelvoVioModuleView()
    }
}
