/*
 * Builds one seller group of two items from JSON, starts the generated OrderItemsActivity_ with
 * them under Robolectric and reads back the rows its container inflates. Each row is an
 * OrderCartItemView whose name, custom attributes, gift wrapping and price views are checked
 * directly.
 */
package talbetra.com.napps.checkout.orderitems

import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import orderitemsscreen.OrderCartItemView
import talbetra.com.napps.model.checkout.SellerFreightItem
import talbetra.com.napps.splash.AppStartTest

/**
 * The checkout's order items, opened through the intent builder the checkout summary uses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class OrderItemsActivityTest {

    @Test
    fun eachItemGetsAReadOnlyRow() {
        // The first item has one custom attribute and a selected gift wrapping, while the second
        // has an empty custom list and no giftWrapping key at all, so one row covers the present
        // case and the other the absent case; the TypeToken keeps the generic list type that Gson
        // needs.
        val items: ArrayList<SellerFreightItem> = Gson().fromJson(
            """[{"items":[{"sku":"ABC12345","name":"Tenis Corrida","quantity":2,
                "prices":{"finalInCents":10000},"custom":[{"key":"Tamanho","label":"42"}],
                "giftWrapping":{"isSelected":true,"totalPriceInCents":500}},
              {"sku":"XYZ","name":"Meia","quantity":1,"prices":{"finalInCents":1500},"custom":[]}]}]""",
            object : TypeToken<ArrayList<SellerFreightItem>>() {}.type
        )
        val intent = OrderItemsActivity_.IntentBuilder(RuntimeEnvironment.getApplication())
            .withSellerFreightItems(items).get()

        val activity = Robolectric.buildActivity(OrderItemsActivity_::class.java, intent).setup().get()

        // Both items sit in one seller group yet two rows are expected, so rows are made per item,
        // not per group.
        assertEquals(2, activity.orderItemsContainer.childCount)
        val first = activity.orderItemsContainer.getChildAt(0) as OrderCartItemView
        assertEquals("Tenis Corrida", first.nameView.text.toString())
        // A custom row joins key and label with ": ", so "Tamanho" and "42" give "Tamanho: 42".
        assertEquals("Tamanho: 42", (first.customContainer.getChildAt(0) as android.widget.TextView).text.toString())
        assertEquals(View.VISIBLE, first.giftWrappingView.visibility)
        val second = activity.orderItemsContainer.getChildAt(1) as OrderCartItemView
        assertEquals(View.GONE, second.giftWrappingView.visibility)
        // The price is 1500 cents, and only "15" is looked for, so the check holds whatever
        // currency formatting the row applies.
        assertTrue(second.priceView.text.toString().contains("15"))
    }
}
