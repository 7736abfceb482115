/*
 * Feeds `AddressInfoPresenter` addresses through a fake view that records each call it receives,
 * in order. The tests then compare that list with the expected calls. A fresh presenter and view
 * are made for each test, so the lists hold only that test's calls.
 */
package tf

import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.model.checkout.Address

class AddressInfoPresenterTest {

    /**
     * Records each call by name, with the store name and code in the text, so the order and
     * arguments can be compared as strings.
     */
    private class FakeView : AddressInfoViewContract {
        val calls = mutableListOf<String>()
        override fun showStoreName(name: String?, code: String?) { calls += "showStoreName($name,$code)" }
        override fun hideStoreName() { calls += "hideStoreName" }
        override fun showZenmeroInfo() { calls += "showZenmeroInfo" }
        override fun hideZenmeroInfo() { calls += "hideZenmeroInfo" }
        override fun setStreetNameNumber(address: Address) { calls += "setStreetNameNumber" }
        override fun setStreetTypeNameNumber(address: Address) { calls += "setStreetTypeNameNumber" }
    }

    private val view = FakeView()
    private val presenter = AddressInfoPresenter(view)

    @Test
    fun addressWithoutStreetTypeUsesTheShortLineAndHidesPickup() {
        // Assigning the address is what makes the presenter update the view. An empty `Address`
        // gives the short street line and hides the pickup info.
        presenter.address = Address()
        assertEquals(listOf("setStreetNameNumber", "hideZenmeroInfo"), view.calls)
    }

    @Test
    fun streetTypeAndPickupShowTheirParts() {
        // Enabling must come before the address is set, since the view is updated when the address
        // is assigned.
        presenter.setZenmeroEnabled(true)
        presenter.address = Address().apply { streetType = "Rua" }
        assertEquals(listOf("setStreetTypeNameNumber", "showZenmeroInfo"), view.calls)
    }

    @Test
    fun storeNameNeedsAName() {
        // An address with no name hides the store name; with a name it is shown together with the
        // id as the code.
        presenter.setStoreName(Address())
        presenter.setStoreName(Address().apply { name = "Loja Centro"; id = "42" })
        assertEquals(listOf("hideStoreName", "showStoreName(Loja Centro,42)"), view.calls)
    }
}
