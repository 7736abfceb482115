/*
 * Unit-tests VoucherListPresenter with a recording fake view and reflection proxies for
 * ServicesRetrofit and RemoteConfig, so no network or config service is involved. The services
 * proxy answers getVouchers with the Single a test passes, and the config proxy answers the
 * near-expiration setting with 10. Calls are compared right after loadVouchers returns, with
 * SchedulerStrategiesMock as the scheduler strategy. Each test asserts the exact sequence of view
 * calls, so the order of loading, list and summary calls is part of what is checked.
 */
package talbetra.com.napps.myvouchers

import br.com.talbetra.remoteconfig.RemoteConfig
import br.com.talbetra.testutils.SchedulerStrategiesMock
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.network.api.model.response.voucher.VoucherMainResponse
import talbetra.com.napps.network.api.model.response.voucher.VoucherResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VoucherListPresenterTest {

    /**
     * Records each view callback as a string, with voucher ids for list arguments, so a whole
     * interaction compares as one list.
     */
    private class FakeView : VoucherListView {
        val calls = mutableListOf<String>()
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showEmptyView() { calls += "showEmptyView" }
        override fun showErrorView() { calls += "showErrorView" }
        override fun hideErrorView() { calls += "hideErrorView" }
        override fun showVouchersList(vouchers: List<VoucherHistory>) { calls += "list:" + vouchers.map { it.id } }
        override fun clearVouchersList() { calls += "clear" }
        override fun showVouchersSummary(totalBalance: String, allExpiringVoucher: List<VoucherHistory>, waitingBalance: String) {
            calls += "summary:$totalBalance:" + allExpiringVoucher.map { it.id } + ":$waitingBalance"
        }
        override fun hideVouchersSummary() { calls += "hideSummary" }
        override fun showVouchersSummaryContainer() { calls += "summaryContainer" }
        override fun showMoreLoading() { calls += "showMore" }
        override fun hideMoreLoading() { calls += "hideMore" }
        override fun openVoucherDetail(voucher: VoucherHistory) { calls += "open:${voucher.id}" }
    }

    /**
     * Builds a JDK dynamic proxy for interface T that answers each call by method name alone,
     * ignoring arguments. Inline and reified let T::class.java be read. A method the lambda maps
     * to null returns null, which throws if the method's return type is primitive.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    /**
     * Dates are relative to the real clock, so a voucher due in 3 days stays near expiry and one
     * due in 60 stays far whenever the test runs.
     */
    private fun inDays(days: Int): String {
        val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date)
    }

    /**
     * Each voucher has value 1000 and codes built from its id; only status and expiry vary between
     * vouchers.
     */
    private fun voucher(id: Long, status: String, expiresInDays: Int) =
        VoucherResponse(id, 1000, "C$id", "RMA", "2024-01-01", "Return", inDays(expiresInDays), "R$id", status)

    private fun presenter(view: VoucherListView, response: Single<VoucherMainResponse>): VoucherListPresenter {
        val services = fake<ServicesRetrofit> { if (it == "getVouchers") response else null }
        // With a 10-day window, vouchers expiring in 2 or 3 days fall inside it and those in 60
        // days don't.
        val remoteConfig = fake<RemoteConfig> { if (it == "voucherNearExpirationInDays") 10 else null }
        return VoucherListPresenter(view, VoucherRepository(services), VoucherFilter(), remoteConfig, SchedulerStrategiesMock())
    }

    @Test
    fun aLoadListsTheActiveVouchersAndSumsUpTheOnesNearExpiration() {
        val view = FakeView()
        val response = VoucherMainResponse(
            2000, 500,
            listOf(voucher(1, "ACTIVE", 3), voucher(2, "WAITING_ACTIVATION", 3), voucher(3, "ACTIVE", 60))
        )

        presenter(view, Single.just(response)).loadVouchers()

        // Voucher 2, WAITING_ACTIVATION, is left out of the list and voucher 1 (ACTIVE, 3 days)
        // alone makes the summary. The totals 2000 and 500 pass through from the response.
        assertEquals(
            listOf("hideErrorView", "showLoading", "hideLoading", "list:[1, 3]", "summary:2000:[1]:500"),
            view.calls
        )
    }

    @Test
    fun noVouchersShowTheEmptyViewAndAFailedLoadTheErrorView() {
        val empty = FakeView()
        // A null voucher list counts as no vouchers and leads to the empty view after loading
        // hides.
        presenter(empty, Single.just(VoucherMainResponse(0, 0, null))).loadVouchers()
        val failed = FakeView()
        // An erroring Single still hides loading before the error view appears.
        presenter(failed, Single.error(RuntimeException("offline"))).loadVouchers()

        assertEquals(listOf("hideErrorView", "showLoading", "hideLoading", "showEmptyView"), empty.calls)
        assertEquals(listOf("hideErrorView", "showLoading", "hideLoading", "showErrorView"), failed.calls)
    }

    @Test
    fun theNearExpirationListReplacesTheListOnlyWhenSomeVoucherIsNearExpiration() {
        val view = FakeView()
        val near = presenter(view, Single.just(VoucherMainResponse(1000, 0, listOf(voucher(1, "ACTIVE", 2), voucher(3, "ACTIVE", 60)))))
        near.loadVouchers()
        // Clears the load's calls so only what showExpiringVouchers does is compared.
        view.calls.clear()
        // Works on the vouchers from the earlier load; the expected calls hide the summary, clear
        // the list and show only voucher 1.
        near.showExpiringVouchers()
        val none = FakeView()
        val far = presenter(none, Single.just(VoucherMainResponse(1000, 0, listOf(voucher(3, "ACTIVE", 60)))))
        far.loadVouchers()
        none.calls.clear()
        far.showExpiringVouchers()

        assertEquals(listOf("hideSummary", "clear", "list:[1]"), view.calls)
        // With no voucher near expiration the call leaves the view untouched.
        assertEquals(emptyList<String>(), none.calls)
    }
}
