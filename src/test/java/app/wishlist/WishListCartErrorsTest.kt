/*
 * Starts the app against a sample store. It then aims both the Retrofit services and RestClient_
 * at a local back end that serves one wish list product and a cart reply with two errors. The test
 * opens the wish tab through a VIEW intent and checks BUY's text contrast before and after a size
 * is picked. It then taps BUY and reads the alert's message.
 */
package app.wishlist

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.wishlist.ui.WishlistItemView
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.SampleStoreRule
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startAppAt
import talbetra.com.napps.splash.assertReads
import talbetra.com.napps.splash.textContrast
import talbetra.com.napps.splash.useServicesRetrofitAt

/** A wish list product sent to the cart, which answers with errors, warns with each error's message on a line. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class, qualifiers = "h2000dp")
class WishListCartErrorsTest {

    @get:Rule val backEnd = LocalBackEndRule()
    @get:Rule val sampleStore = SampleStoreRule()

    /** On a phone, BUY, disabled until a size is picked, reads dimmed (3:1 or more); a size picked, it reads (4.5:1) on a fill unlike the disabled one. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCartsErrorsAreWarnedOneALine() {
        val app = RuntimeEnvironment.getApplication()
        // The app's start takes the store config (its styles, the enabled BUY's among them) from the stand-in.
        startAppAt(sampleStore.backEnd).second.pause().stop().destroy()
        val local = backEnd.start("/ts/wishlist/v2/customer/wishlist" to WISHLIST,
            "/ts/checkout/api/v2.1/carts/mine/items" to """{"errors":[{"code":"E1","message":"Produto sem estoque"},{"code":"E2","message":"Limite por cliente"}]}""")
        useServicesRetrofitAt(local.baseUrl())
        // Gives RestClient_ the same local base URL as the Retrofit services, so both clients
        // reach the paths served above.
        RestClient_.getInstance_(app).init(local.baseUrl())
        val intent = Intent(app, BottomNavigationActivity_::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse("app://navigation/wish"))
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.ws_recyclerView)
        // Waits until the first child is a WishlistItemView, that is, until the wish list reply
        // has been bound.
        backEnd.waitFor { list.childCount > 0 && list.getChildAt(0) is WishlistItemView }
        val row = list.getChildAt(0)
        val buy = row.findViewById<TextView>(R.id.ws_buy_button)
        textContrast(buy) // the first frame drawn starts the row's slide-in, which a user sees end
        // With the slide-in cleared, the next measurement reads the row at rest.
        row.clearAnimation()
        // A disabled BUY only has to reach 3:1, not the 4.5:1 checked once it is enabled.
        textContrast(buy).let { assertTrue("BUY before a size: $it", !buy.isEnabled && it >= 3) }
        // Keeps the disabled fill so the enabled fill can be measured against it after a size is
        // picked.
        val disabledFill = (buy.background as GradientDrawable).color!!.defaultColor
        val sizes = row.findViewById<AutoCompleteTextView>(R.id.filled_exposed_dropdown)
        // Position 0 is the only size in WISHLIST, 38, so this picks it as a tap on the dropdown
        // would.
        sizes.onItemClickListener!!.onItemClick(null, sizes, 0, 0)
        assertTrue(buy.isEnabled)
        assertReads("BUY with a size", textContrast(buy))
        // The enabled fill must differ from the disabled one by 3:1 or more, so the state change
        // shows by colour alone.
        textContrast(buy, disabledFill).let { assertTrue("BUY's fill with a size against its disabled fill: $it", it >= 3) }

        row.findViewById<TextView>(R.id.ws_buy_button).performClick()

        // The cart call answers asynchronously, so the test waits until an AlertDialog is showing.
        backEnd.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        // Each error message is on its own line, in the reply's order, joined by a newline with
        // none after the last.
        assertEquals("Produto sem estoque\nLimite por cliente", warning.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    private companion object {
        /**
         * One product with one available SKU, ABC-1234-38 in size 38, priced 19990 cents in a
         * single installment.
         */
        const val WISHLIST = """{"totalPages":1,"products":[
            {"selectedProduct":"ABC-1234","parents":[{"code":"ABC-1234","images":{"details":["/produtos/ABC-1234/detail.jpg"]},
             "skus":[{"sku":"ABC-1234-38","name":"Tênis de Corrida Leve","available":true,"size":{"code":"38","label":"38"},
             "prices":[{"available":true,"saleInCents":19990,"listInCents":19990,"seller":{"id":"0","name":"Loja"},
             "installments":{"numberOfInstallments":1,"amountInCents":19990,"fullAmountInCents":19990}}]}]}]}]}"""
    }
}
