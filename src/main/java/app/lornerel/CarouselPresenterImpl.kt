/*
 * Fetches the remote wish list and pushes it to a CarouselView, and forwards carousel analytics to
 * LorneRelBelvaRel. The wish-list request runs on the scheduler chosen by SchedulerStrategies. On
 * success the view's placeholder is hidden before the products are shown. Failures are only
 * logged. Each subscription is kept in one CompositeDisposable, which callers may pass in.
 */
package app.lornerel

import lornerel.analytics.LorneRelBelvaRel
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.model.request.belvarel.Page
import br.com.talbetra.wishlist.WishListRepository
import br.com.talbetra.wishlist.model.toLorneRelProductItemList
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class CarouselPresenterImpl(
    private val view: CarouselView,
    private val wishListRepository: WishListRepository,
    private val lorneRelBelvaRel: LorneRelBelvaRel,
    private val schedulerStrategies: SchedulerStrategies,
    private val disposable: CompositeDisposable = CompositeDisposable()
) : CarouselPresenter {

    override fun getWishList() {
        disposable.add(
            wishListRepository.getRemoteWishList(1, 1)
                .compose { schedulerStrategies.applyScheduler(it) }
                .subscribe(
                    { result ->
                        view.run {
                            hidePlaceholder()
                            showProducts(result.toLorneRelProductItemList())
                        }
                    },
                    {
                        // An error leaves the placeholder visible, and showProducts is not called.
                        Timber.e(it)
                    }
                )
        )
    }

    override fun showCarousel(
        id: String,
        productList: List<LorneRelCarouselProduct>,
        page: Page
    ) {
        // Arguments pass through unchanged; the view supplies the carousel title as id.
        lorneRelBelvaRel.sendShowcaseEvent(id, productList, page)
    }
}
