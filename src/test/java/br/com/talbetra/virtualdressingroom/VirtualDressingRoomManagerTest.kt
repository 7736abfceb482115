/*
 * Drives VirtualDressingRoomManager with a repository fake that counts product lookups. A second
 * check for the same sku must reuse the first answer whether or not the service knew the product.
 * For a known product the callback fires on every check, and urlForMode fills the url resource
 * with the mode code, the product id, the session id and the tenant.
 */
package br.com.talbetra.virtualdressingroom

import br.com.talbetra.virtualdressingroom.repository.VirtualDressingRoomRepository
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest

/** The dressing room manager's product lookup: what it remembers and the url it builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class VirtualDressingRoomManagerTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The session is always "S1", and an empty productId is the case of a product the service
     * doesn't know. lookups grows each time the returned Single is subscribed, because
     * fromCallable runs on subscription, not when fetchProductIdIfExist is called.
     */
    private class FakeRepository(private val productId: String) : VirtualDressingRoomRepository {
        var lookups = 0
        override fun fetchSessionId(): Single<String> = Single.just("S1")
        override fun saveSessionId(sessionId: String) {}
        override fun hasSessionId() = true
        override fun localSessionId() = "S1"
        override fun removeSessionId() {}
        override fun fetchProductIdIfExist(productGrandParentSku: String): Single<String> = Single.fromCallable { lookups++; productId }
    }

    @Test
    fun `a product the service does not know gives no url and is not looked up again`() {
        val repository = FakeRepository("")
        val manager = VirtualDressingRoomManager(app, repository)
        var found = 0
        manager.checkIfProductHaveVirtualDressingRoom("ABC-1234") { found++ }
        manager.checkIfProductHaveVirtualDressingRoom("ABC-1234") { found++ }
        assertEquals(1, repository.lookups)
        assertEquals(0, found)
        // When no product was found, urlForMode returns an empty string.
        assertEquals("", manager.urlForMode(VirtualDressingRoomMode.TABLE_SIZE))
    }

    @Test
    fun `a known product opens the mode's url and is remembered`() {
        val repository = FakeRepository("P9")
        val manager = VirtualDressingRoomManager(app, repository)
        var found = 0
        manager.checkIfProductHaveVirtualDressingRoom("ABC-1234") { found++ }
        manager.checkIfProductHaveVirtualDressingRoom("ABC-1234") { found++ }
        assertEquals(1, repository.lookups)
        assertEquals(2, found)
        assertEquals(app.getString(R.string.url_product_size_bay, "vfr", "P9", "S1", app.getString(R.string.tenantId)),
            manager.urlForMode(VirtualDressingRoomMode.VIRTUAL_DRESSING_ROOM))
    }
}
