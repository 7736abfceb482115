/*
 * Koin definitions for the voucher screens. The repository, filter and summary use case are
 * created anew on each injection. The list presenter lives in a VouchersListFragment scope and
 * takes its view as a parameter.
 */
package talbetra.com.napps.myvouchers

import br.com.talbetra.remoteconfig.RemoteConfig
import com.shoestock.R
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The voucher list (scoped to its fragment) and the voucher details screen.
 */
val vouchersModule = module {
    factory { VoucherRepository(get()) }
    factory { VoucherFilter() }
    factory { VoucherSummaryUseCase(get()) }
    scope<VouchersListFragment> {
        scoped { (view: VoucherListView) -> VoucherListPresenter(view, get(), get(), get(), get()) }
    }
    // The mapper is built from the order link string resource, the remote-config window in days,
    // and whether another_store_in_groups lists any entry.
    factory { (view: VoucherDetailsView) ->
        VoucherDetailsPresenter(
            view,
            get(),
            VoucherDetailMapper(
                androidContext().getString(R.string.navigation_detail_order),
                get<RemoteConfig>().voucherNearExpirationInDays(),
                androidContext().resources.getStringArray(R.array.another_store_in_groups).isNotEmpty()
            ),
            get()
        )
    }
}
