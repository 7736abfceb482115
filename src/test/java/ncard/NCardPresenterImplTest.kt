/*
 * Tests NCardPresenterImpl.bindPrice with a fake view that records its calls and a fake repository
 * whose status lookup is chosen for each test. The repository's user data and form data lookups
 * never emit. The real NcardStatusUseCaseImpl sits between the status that was looked up and the
 * button the view is told to show.
 */
package ncard

import br.com.talbetra.model.domain.product.InstallmentDomain
import br.com.talbetra.ncard.model.NcardPreApproved
import br.com.talbetra.ncard.model.NcardUserData
import br.com.talbetra.ncard.model.NcardUserFormData
import br.com.talbetra.ncard.repository.NcardLandingpageRepository
import br.com.talbetra.ncard.usecase.NcardStatusUseCaseImpl
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.pdp.domain.PriceDomain

class NCardPresenterImplTest {

    private class FakeView : NCardView {
        val calls = mutableListOf<String>()
        override fun hideView() { calls += "hideView" }
        override fun showDiscount(discount: String) { calls += "showDiscount" }
        override fun hideDiscount() { calls += "hideDiscount" }
        override fun showInstallments(installments: Int, installmentValue: String) { calls += "showInstallments $installments" }
        override fun showInstallmentsWithPrice(ncardInCentsValue: String, installments: Int, installmentValue: String) { calls += "showInstallmentsWithPrice $installments" }
        override fun showRequestButton() { calls += "showRequestButton" }
        override fun showPreApproved(nCardStatus: String?) { calls += "showPreApproved $nCardStatus" }
        override fun showHaveOneButton() { calls += "showHaveOneButton" }
        override fun hideButton() { calls += "hideButton" }
    }

    /**
     * Neither Single ever emits, so only the status lookup can reach the view.
     */
    private class FakeRepository(private val status: Single<NcardPreApproved>) : NcardLandingpageRepository {
        override fun getNcardUserData(): Single<NcardUserData> = Single.never()
        override fun getNcardUserFormData(): Single<NcardUserFormData> = Single.never()
        override fun ncardUserStatus(): Single<NcardPreApproved> = status
    }

    private val view = FakeView()

    private fun presenter(status: Single<NcardPreApproved>) =
        NCardPresenterImpl(view, FakeRepository(status), NcardStatusUseCaseImpl())

    /**
     * The sale price is 10000 cents and the ncard price 9000, so the ncard price is cheaper. It
     * has 6 installments of 1500.
     */
    private val ncardPrice = PriceDomain(saleInCents = 10000, ncardInCents = 9000, ncardInstallment = InstallmentDomain(1500, 6))

    @Test
    fun priceWithoutNcardValueHidesTheModuleAndAsksNothing() {
        // A status lookup would have failed and produced hideButton, as the last test shows. A
        // list holding only hideView shows the status never reached the view.
        presenter(Single.error(IllegalStateException("not asked"))).bindPrice(PriceDomain(saleInCents = 10000))
        assertEquals(listOf("hideView"), view.calls)
    }

    @Test
    fun cheaperNcardPriceShowsTheDiscountAndASurprisedCustomerGetsPreApproved() {
        // The PRE_APPROVED status, with preApproved true, reaches showPreApproved as SURPRISED.
        presenter(Single.just(NcardPreApproved(preApproved = true, ncardStatus = "PRE_APPROVED"))).bindPrice(ncardPrice)
        assertEquals(
            listOf("showDiscount", "showInstallments 6", "showInstallmentsWithPrice 6", "showPreApproved SURPRISED"),
            view.calls
        )
    }

    @Test
    fun samePriceHidesTheDiscountAndACardHolderGetsHaveOne() {
        presenter(Single.just(NcardPreApproved(ncardStatus = "APPROVED"))).bindPrice(ncardPrice.copy(ncardInCents = 10000))
        // When the ncard price equals the sale price of 10000, the discount is hidden and
        // showInstallmentsWithPrice is not called. APPROVED leads to the have-one button.
        assertEquals(listOf("hideDiscount", "showInstallments 6", "showHaveOneButton"), view.calls)
    }

    @Test
    fun otherStatusOffersTheCardAndAFailedLookupHidesTheButton() {
        presenter(Single.just(NcardPreApproved(ncardStatus = "UNKNOWN"))).bindPrice(ncardPrice)
        presenter(Single.error(RuntimeException("offline"))).bindPrice(ncardPrice)
        // Both presenters share one view, and only the button calls are kept. UNKNOWN offers the
        // card, and the failed lookup hides the button, in the order the presenters were bound.
        assertEquals(listOf("showRequestButton", "hideButton"), view.calls.filter { it.endsWith("Button") })
    }
}
