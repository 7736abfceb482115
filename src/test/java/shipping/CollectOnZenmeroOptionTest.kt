/*
 * The native checkout's collect-in-store shipping option is checked for which store-choice screen
 * it opens and what the returned store does. collectOption feeds a canned CheckoutResponse into
 * the checkout presenter and digs the collect option out of the first seller group. The first test
 * completes the store choice through Robolectric's result delivery and checks the option's state.
 * The second test puts a store config with the nearby toggle on before building the checkout and
 * checks which screen opens and which postal code it gets.
 */
package shipping

import android.app.Activity
import android.content.Intent
import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo
import br.com.talbetra.feature_pickup_store.presentation.PickupStoreActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.checkout.CheckoutActivity_
import talbetra.com.napps.checkout.shipping.zenmero.choosestoreaddress.ChooseStoreActivity
import talbetra.com.napps.model.checkout.CheckoutResponse
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest

/**
 * The native checkout's collect-in-store option opens the pickup-store choice, and the store it
 * returns (request 1432) selects the option.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CollectOnZenmeroOptionTest {

    private fun collectOption(activity: CheckoutActivity_): ShippingOptionView {
        // The seller has two shippings; NORMAL is the selected one and COLLECT_ON_ZENMERO is
        // second, priced at 0.
        activity.getPresenter().onCheckoutLoaded(Gson().fromJson(
            """{"address":{"id":"7","streetName":"Rua Um","streetNumber":"10","city":"Sao Paulo","zipCode":"01001000"},
               "totalPrice":{"finalInCents":990},"payments":[{"method":"BILLING_SLIP"}],
               "sellerFreightItems":[{"seller":{"name":"Loja"},
                   "selectedShipping":{"shippingType":"NORMAL","priceInCents":990},
                   "shippings":[{"shippingType":"NORMAL","priceInCents":990},
                                {"shippingType":"COLLECT_ON_ZENMERO","priceInCents":0}]}]}""",
            CheckoutResponse::class.java
        ), false)
        // The shipping module's first child is the only seller group the response creates.
        val group = activity.shippingModule.shippingModuleLayout.getChildAt(0) as ShippingGroupView
        // Index 1 matches COLLECT_ON_ZENMERO's position in the shippings array; reordering that
        // array would hand back the NORMAL option instead.
        return group.optionsContainer.getChildAt(1) as ShippingOptionView
    }

    @Test
    fun theStoreListIsOpenedAndItsStoreSelectsTheOption() {
        val activity = Robolectric.buildActivity(CheckoutActivity_::class.java).setup().get()
        val option = collectOption(activity)

        option.performClick()

        // Reading nextStartedActivityForResult takes that start off the shadow's queue; its intent
        // is needed again below to route the result back.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChooseStoreActivity::class.java.name, started.intent.component?.className)
        assertEquals(1432, started.requestCode)
        val store = CollectOnZenmeroInfo(CollectOnZenmeroInfo.ZenmeroStore(
            address = CollectOnZenmeroInfo.ZenmeroStore.Address(city = "Sao Paulo", number = "5", street = "Rua Dois"),
            receiver = CollectOnZenmeroInfo.Receiver("Ana", "123")
        ))
        // receiveResult delivers the result to the request that started that intent, much as the
        // system would on returning from the store list.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_COLLECT_ON_ZENMERO", store))
        assertTrue(option.radioButton.isChecked)
        // The store line is built as "street, number - city" from the returned address.
        assertEquals("Rua Dois, 5 - Sao Paulo", option.storeText.text.toString())
        // The receiver's name is copied into the option's shipping.
        assertEquals("Ana", option.shipping.receiverName)
    }

    @Test
    fun withNearbyStoresOnTheNearbyScreenGetsTheCheckoutPostalCode() {
        // The store config is put before the checkout is built, so the toggle is already in place
        // when the option is clicked.
        KoinJavaComponent.get<Prefs_>(Prefs_::class.java).storeConfig()
            .put("""{"configuration":{"app":{"toggle":{"android":{"pickUpStoreNearby":{"enabled":true}}}}}}""")
        val activity = Robolectric.buildActivity(CheckoutActivity_::class.java).setup().get()

        collectOption(activity).performClick()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PickupStoreActivity::class.java.name, started.intent.component?.className)
        // The postal code handed on is the checkout address's zipCode, unformatted.
        assertEquals("01001000", started.intent.getStringExtra(PickupStoreActivity.EXTRA_POSTAL_CODE))
    }
}
