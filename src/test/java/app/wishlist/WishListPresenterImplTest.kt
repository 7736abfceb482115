/*
 * Builds WishListPresenterImpl from dynamic-proxy fakes that log each called method's name, plus
 * an analytics fake that logs each reported SKU list. The tests read these logs to check which
 * products the view event reports. They also check the order of calls when a removal fails.
 */
package app.wishlist

import br.com.talbetra.analytics.legacy.AnalyticsEventSender
import br.com.talbetra.model.request.belvarel.ProductDetails
import br.com.talbetra.testutils.SchedulerStrategiesMock
import br.com.talbetra.wishlist.WishListRepository
import br.com.talbetra.wishlist.analytics.belvarel.WishListBelvaRel
import br.com.talbetra.wishlist.model.WishProduct
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class WishListPresenterImplTest {

    /**
     * Shared by every recorder, so view, repository and analytics calls land in one ordered list.
     */
    private val viewCalls = mutableListOf<String>()
    private val sent = mutableListOf<List<String?>?>()

    /** Records each call by name; answers null (Unit), false or 0 where a value is asked. */
    private inline fun <reified T> recorder(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            viewCalls += m.name
            // A non-null answer wins. Otherwise Int-returning methods get 0 and the rest get null,
            // which stands for Unit in void calls.
            answer(m.name) ?: if (m.returnType == Int::class.javaPrimitiveType) 0 else null
        } as T

    private val belvaRel = object : WishListBelvaRel {
        override fun sendWishListViewEvent(productDetails: List<ProductDetails>?) {
            sent += productDetails?.map { it.product!!.sku }
        }
        override fun sendAddToCartEvent(sku: String) {}
    }

    private fun presenter(repository: WishListRepository = recorder()) = WishListPresenterImpl(
        recorder<WishListPresenterView>(), repository, recorder<AnalyticsEventSender>(), belvaRel, SchedulerStrategiesMock()
    )

    private fun products(vararg skus: String) = skus.map { WishProduct(sku = it) }

    @Test
    fun theViewEventReportsOnlyProductsNotReportedBeforeAndAnEmptiedList() {
        val presenter = presenter()

        presenter.sendWishListViewEvent(products("A", "B"))
        presenter.sendWishListViewEvent(products("A", "B", "C"))
        presenter.sendWishListViewEvent(products("A", "B", "C"))
        presenter.sendWishListViewEvent(emptyList())

        // Traced: the first call reports A and B, and the second only C. The third adds no entry.
        // The emptied list is reported as an empty list.
        assertEquals(listOf(listOf("A", "B"), listOf("C"), emptyList()), sent)
    }

    @Test
    fun aFailedRemovalIsShownAfterTheProductWasTakenOut() {
        // Only deleteWishItem fails; every other repository call gets the default answer.
        val repository = recorder<WishListRepository> { if (it == "deleteWishItem") Completable.error(RuntimeException("offline")) else null }

        presenter(repository).onProductTapped(WishProduct(sku = "A"))

        // The view drops the product before the repository delete runs, and the failure is
        // followed by onScreenPaused and onSelectionCleared.
        assertEquals(listOf("onProductRemoved", "deleteWishItem", "onScreenPaused", "onSelectionCleared"), viewCalls)
    }
}
