/*
 * Drives the voucher list screen: it fetches pages of vouchers, keeps the balances and every
 * loaded voucher in voucherResume, and hands filtered lists and summaries to the view.
 * loadVouchers fills that state, and loadMoreVouchers adds to it. showAllVouchers and
 * showExpiringVouchers only redraw from it, so before a load succeeds they work on zero balances
 * and no vouchers. Every subscription joins one CompositeDisposable, which is disposed when the
 * lifecycle reaches ON_DESTROY.
 */
package talbetra.com.napps.myvouchers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.remoteconfig.RemoteConfig
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class VoucherListPresenter(
    private val view: VoucherListView,
    private val voucherRepository: VoucherRepository,
    private val voucherFilter: VoucherFilter,
    private val remoteConfig: RemoteConfig,
    private val schedulerStrategies: SchedulerStrategies,
) : VoucherListPresenterContract, LifecycleObserver {

    /**
     * Replaced whole by loadVouchers and appended to by loadMoreVouchers; the list must stay
     * mutable for that.
     */
    private var voucherResume: VoucherResume = VoucherResume(0, 0, ArrayList())

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Page size sent with every fetch, first page or later.
     */
    private val maxItemsPerPage: Int = 10
    private val firstPage: Int = 1

    override fun showExpiringVouchers() {
        val filteredVouchers =
            voucherFilter.expiringVouchers(
                voucherResume.vouchers,
                remoteConfig.voucherNearExpirationInDays()
            )
        // With nothing near expiry the view is left as it was, so the full list and summary stay
        // on screen.
        if (filteredVouchers.isNotEmpty()) {
            view.hideVouchersSummary()
            view.clearVouchersList()
            view.showVouchersList(filteredVouchers)
        }
    }

    override fun onVoucherSelected(history: VoucherHistory) {
        view.openVoucherDetail(history)
    }

    override fun loadVouchers() {
        view.hideErrorView()
        view.showLoading()
        disposables.add(
            voucherRepository.fetchAllVoucher(firstPage, maxItemsPerPage)
                .compose { schedulerStrategies.applyScheduler(it) }
                .subscribe(
                    {
                        // Replacing the resume drops any pages that earlier loadMoreVouchers calls
                        // appended.
                        voucherResume = VoucherResumeFromResponse(it)
                        view.hideLoading()
                        if (voucherResume.vouchers.isNotEmpty()) {
                            // The list hides vouchers removed by filterVouchers, but the expiring
                            // count below is taken from the unfiltered list; balances go out as
                            // plain cent strings, e.g. 1500 becomes "1500".
                            view.showVouchersList(filterVouchers(voucherResume.vouchers))
                            view.showVouchersSummary(
                                voucherResume.balance.toString(),
                                voucherFilter.expiringVouchers(
                                    voucherResume.vouchers,
                                    remoteConfig.voucherNearExpirationInDays()
                                ),
                                voucherResume.waitingBalance.toString()
                            )
                        } else {
                            // The summary is not shown when the first page is empty.
                            view.showEmptyView()
                        }
                    },
                    {
                        // voucherResume keeps its previous value on failure.
                        view.hideLoading()
                        view.showErrorView()
                    }
                )
        )
    }

    override fun showAllVouchers() {
        // Brings back the summary that showExpiringVouchers hid.
        view.showVouchersSummaryContainer()
        view.showVouchersSummary(
            voucherResume.balance.toString(),
            voucherFilter.expiringVouchers(
                voucherResume.vouchers,
                remoteConfig.voucherNearExpirationInDays()
            ),
            voucherResume.waitingBalance.toString()
        )
        view.showVouchersList(filterVouchers(voucherResume.vouchers))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun detachView() {
        // Once disposed, a CompositeDisposable disposes anything added later at once, so loads
        // started after this never deliver.
        disposables.dispose()
    }

    override fun loadMoreVouchers(page: Int) {
        view.showMoreLoading()
        disposables.add(
            voucherRepository.fetchAllVoucher(page, maxItemsPerPage)
                .compose { schedulerStrategies.applyScheduler(it) }
                .map { VoucherResumeFromResponse(it) }
                .subscribe(
                    {
                        view.hideMoreLoading()
                        // An empty page only stops the spinner; nothing is appended or shown.
                        if (it.vouchers.isEmpty()) return@subscribe
                        // Keep the full list so the filters work on every loaded page
                        voucherResume.vouchers.addAll(it.vouchers)
                        // Only the new page goes to the view, not the whole accumulated list.
                        view.showVouchersList(filterVouchers(it.vouchers))
                    },
                    {
                        // Failures are logged only: no error view, and the loaded list is
                        // unchanged.
                        view.hideMoreLoading()
                        Timber.tag("VOUCHER_LIST").e(it)
                    }
                )
        )
    }

    /**
     * Every list this presenter shows passes through here, while the expiring filter and summary
     * use all vouchers.
     */
    fun filterVouchers(vouchers: List<VoucherHistory>): List<VoucherHistory> {
        return voucherFilter.notWaitingActivationVouchers(vouchers)
    }
}
