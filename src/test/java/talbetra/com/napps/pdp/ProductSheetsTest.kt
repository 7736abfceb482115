/*
 * Robolectric tests for the product page's sheets, run under the test start application: each
 * points the app's REST client or its Retrofit services at a local back end, opens the page or
 * activity that holds the opener, triggers it, and checks what the shown fragment, the back end's
 * recorded requests or the next started activity show. The `backEnd` rule is shared by every test,
 * both to serve replies and, through `waitFor`, to wait for any condition. `serve` has to run
 * before `openProductPage`, so that the page loads its product from that server. `shown` waits for
 * a fragment under its tag to have a view, then hands it back typed.
 */
package talbetra.com.napps.pdp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.cart.addtocart.AddToCartItem
import app.freegift.FreeGiftBottomSheet
import app.pdp.listeners.PersonalizationLauncher
import app.pdp.listeners.SellerPageBottomSheet
import app.productimage.ImageZoomFragment
import app.reviews.BelvaTiaImage
import app.reviews.ReviewDescriptionViewModel
import app.shipping2.ShippingBottomSheet
import app.torderel.TordeRelBottomSheet
import app.util.formatPrice
import br.com.talbetra.model.domain.torderel.ItemClosenessDomain
import com.shoestock.R
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import productlist.dordetro.AddToCartResult
import talbetra.com.napps.belvatia.presentation.BelvaTiaActivity
import talbetra.com.napps.belvatia.presentation.ReviewCarouselData
import talbetra.com.napps.buybox.BuyBoxActivity_
import talbetra.com.napps.freegift.FreeGiftPromotionUnitEnum
import talbetra.com.napps.freegift.model.FreeGift
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.pdp.ProductCharacteristicDomain
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.domain.ImagesDomain
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain
import talbetra.com.napps.pdp.domain.SellerDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.pdp.multimedia.presentation.VideoPageFragment
import talbetra.com.napps.pdp.multimedia.presentation.ZoomActivity_
import talbetra.com.napps.pdp.personalization.PersonalizationEditActivity_
import talbetra.com.napps.pdp.personalization.PersonalizationEditData
import talbetra.com.napps.personalizations.usecase.model.PersonalizationDomain
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt

/** The product page's sheets (seller, free gift, shipping, buy-and-take, review report) and zoom and video pages, each opened as its opener does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductSheetsTest {

    /**
     * The Robolectric application, used for resources, strings and activity intents in every test.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Its `requested` entries are request paths with their query strings, which is why the tests
     * match them with `startsWith`.
     */
    @get:Rule val backEnd = LocalBackEndRule()

    /** A marketplace seller's line on the page opens the seller sheet with the "sent by" message. */
    @Test
    fun sellerLineOpensTheSellerSheetWithTheSentMessage() {
        // Replaces every `"id":"0"` in the canned product reply with `"id":"7"`, so that the
        // page's seller is not the one the unchanged reply gives.
        serve("/ts/pdp" to PRODUCT_REPLY.replace("\"id\":\"0\"", "\"id\":\"7\""))
        val pdp = openProductPage("ABC-1234-01")
        // The seller line is clicked only after the product has arrived, so the click acts on a
        // loaded page.
        backEnd.waitFor { pdp.product != null }
        pdp.binding.sellerView.performClick()
        val sheet = shown<SellerPageBottomSheet>(pdp, "BottomSheetDialogFragment")
        // The quantity is 1, and the app label fills the plural's format argument.
        val sent = app.resources.getQuantityString(R.plurals.sent_seller_message_marketplace, 1, app.getString(R.string.app_label))
        assertEquals(sent, sheet.requireView().findViewById<TextView>(R.id.seller_header_simple_message).text.toString())
    }

    /** The page's gift promotion opens the free gift sheet, which lists the gifts under the catalog's names. */
    @Test
    fun giftPromotionOpensTheSheetWithTheCatalogsGiftNames() {
        // The catalog route answers the gift's sku `GFT-1-01` with the name the sheet must show.
        serve("/ts/pdp" to PRODUCT_REPLY, "/catalog-query/skus/summarized" to """[{"sku":"GFT-1-01","name":"Meia Esportiva","image":"/g.jpg"}]""")
        val pdp = openProductPage("ABC-1234-01")
        backEnd.waitFor { pdp.product != null }
        // 29990 and `"GFT-1"` are this gift's amount and code, and `GFT-1` is also the code the
        // catalog is later asked for.
        val gift = FreeGift(pdp, "/lista/brindes", FreeGiftPromotionUnitEnum.GIFT_CHOOSE, 29990, "GFT-1")
        // `sku!!` holds only because the wait above ensured the product had loaded first.
        pdp.showGifts(arrayListOf("GFT-1"), arrayListOf(gift), pdp.sku!!)
        pdp.binding.buyBoxPromotionModule.performClick()
        val sheet = shown<FreeGiftBottomSheet>(pdp, "FreeGiftView")
        backEnd.waitFor { texts(sheet.requireView()).contains("Meia Esportiva") }
        // The catalog is asked for the code `GFT-1` that was passed in, not for the sku `GFT-1-01`
        // that its reply holds.
        assertTrue(backEnd.requested.any { it.startsWith("/catalog-query/skus/summarized?sku=GFT-1") })
        assertEquals(View.VISIBLE, sheet.binding.headerText.visibility)
    }

    /** An offer's shipping button opens the shipping sheet, which shows the back end's shipping of that sku for the zip code typed. */
    @Test
    fun offerShippingButtonOpensTheSheetThatQueriesTheZipCode() {
        // Only the Retrofit services get this server. Its one route answers with 1590 cents of
        // shipping for sku `ABC-1234-01`.
        useServicesRetrofitAt(backEnd.start("/ts/pdp/shipping" to """{"ABC-1234-01":[{"sku":"ABC-1234-01","priceInCents":1590,
            "deliveryTimeInDays":5,"type":"NORMAL","sellerId":1}]}""").baseUrl())
        // The toggles are set before the activity is built, so the offers screen reads them as on.
        turnOnToggles("buyBox", "buyBoxIsForTalbetraSeller")
        // A single offer, from seller "1" at 19990 cents, which gives the screen one seller row
        // with a shipping button.
        val sku = SkuDomain("ABC-1234-01", "38", available = true, prices = listOf(PriceDomain(19990, 19990, available = true, seller = SellerDomain("1", "Loja Um"))))
        val intent = BuyBoxActivity_.BuyBoxActivityBuilder(app).setSku(sku).setProduct(ProductDomain(sku = "ABC-1234-01", name = "Tênis")).get()
        val offers = Robolectric.buildActivity(BuyBoxActivity_::class.java, intent).setup().get()
        // The shipping button appears only after the module has rendered, so the test waits for
        // the view rather than clicking at once.
        backEnd.waitFor { offers.mBuyBoxModule.findViewById<View>(R.id.buybox_seller_query_shipping) != null }
        offers.mBuyBoxModule.findViewById<View>(R.id.buybox_seller_query_shipping).performClick()
        val sheet = shown<ShippingBottomSheet>(offers, "SHIPPING_BOTTOM")
        sheet.requireView().findViewById<EditText>(R.id.query_shipping_zip_code).setText("01310100")
        // 1590 cents is shown as "15,90", which is how the reply is seen to reach the sheet.
        backEnd.waitFor { texts(sheet.requireView()).any { it.contains("15,90") } }
        // Checks both the typed zip code and the offer's sku, in this order of query parameters.
        assertTrue(backEnd.requested.any { it.startsWith("/ts/pdp/shipping?zipCode=01310100&sku=ABC-1234-01") })
    }

    /** A buy-and-take item added on the personalization screen opens the activated sheet, whose cart button opens the cart. */
    @Test
    fun buyAndTakeItemOpensTheActivatedSheetThatGoesToTheCart() {
        // Here the page only hosts the launcher. The client gets a fixed address, and no product
        // reply is waited for.
        RestClient_.getInstance_(app).init("http://localhost:9/")
        val pdp = openProductPage("CAM-1")
        val name = ProductPersonalizationDomain("CAM-1-P", "NOME_CAMISA", "Nome", characteristics = ProductCharacteristicDomain(maxChars = "12"))
        val sku = SkuDomain("CAM-1-01", "Camisa Oficial", prices = listOf(PriceDomain(19990, 19990)))
        // Launching starts the personalization screen through the page. The intent it starts is
        // taken up on the next line.
        PersonalizationLauncher(pdp).launchPersonalization(PersonalizationEditData(sku, ReviewsDetailDomain(), "Camisa Oficial", "M",
            listOf(name), ImagesDomain(), HashMap(), emptyList(), PersonalizationDomain(true, "p", setOf(name), "Loja", "7", enable = true)), null)
        // Builds the screen from the intent the page just started, so it receives the launcher's
        // extras.
        val screen = Robolectric.buildActivity(PersonalizationEditActivity_::class.java, shadowOf(pdp).nextStartedActivity).setup().get()
        // 1000 cents of fixed-price buy-and-take benefit. The message's price below is the same
        // 1000 formatted.
        val closeness = ItemClosenessDomain(benefitPriceInCents = 1000, promotionType = "BUY_TAKE_DISCOUNT", promotionUnit = "FIXED_PRICE")
        // A successful add-to-cart result is given directly to the buy button's binding, without a
        // cart request.
        screen.buyButtonBinding.render(AddToCartResult.Success(AddToCartItem("CAM-1-01", sellerId = "7", itemCloseness = closeness)))
        val sheet = shown<TordeRelBottomSheet>(screen, "TordeRelBottomSheet")
        assertEquals(app.getString(R.string.buy_take_activated_title), sheet.binding.textView.text.toString())
        assertEquals(app.getString(R.string.buy_take_message_fixed_price, formatPrice(1000)), sheet.binding.secondTextView.text.toString())
        sheet.binding.secondButton.performClick()
        // The cart is opened as an intent whose data is the `navigation_cart` string.
        assertEquals(app.getString(R.string.navigation_cart), shadowOf(screen).nextStartedActivity?.dataString)
    }

    /** After logging in to report a carousel review, the report sheet sends that review to the back end and says so. */
    @Test
    fun reportSheetSendsTheReviewAfterLogin() {
        // Thread-safe, because the server's handler adds bodies on its own thread while the test
        // thread reads them.
        val bodies = CopyOnWriteArrayList<String>()
        // Records each request as path, a space, then body, and answers every path with 200 and an
        // empty body.
        val server = startLocalBackEnd { bodies.add(it.requestURI.path + " " + it.requestBody.reader().readText()); 200 to "" }
        // The `finally` stops the server even when an assertion fails, so no server outlives the
        // test.
        try {
            useServicesRetrofitAt(server.baseUrl())
            val image = BelvaTiaImage("https://img.example.com/r1.jpg", reviewDescription = ReviewDescriptionViewModel("r1", true, "Ana", 4f, "Ótimo", emptyList(), "2024-01-01", null, "loja"))
            val intent = Intent(app, BelvaTiaActivity::class.java).putExtra("item_data", ReviewCarouselData(0, listOf(image), "ABC-1234", "Tênis"))
            val carousel = Robolectric.buildActivity(BelvaTiaActivity::class.java, intent).setup().get()
            // Reporting first starts a login activity for a result. The test then plays that
            // login's answer back.
            carousel.findViewById<TextView>(R.id.review_carousel_report).performClick()
            val login = shadowOf(carousel).nextStartedActivityForResult.intent
            // Returns `RESULT_OK` carrying the login intent's own extras, as a completed login
            // would.
            shadowOf(carousel).receiveResult(login, Activity.RESULT_OK, Intent().putExtras(login))
            // The sheet comes from the report-review feature module, so only its tag and
            // `DialogFragment` type are used.
            val sheet = shown<DialogFragment>(carousel, "ReportReviewBottomSheetFragment")
            sheet.requireView().findViewById<View>(br.com.talbetra.feature_report_review.R.id.report_review_progress_button).performClick()
            backEnd.waitFor { texts(sheet.requireView()).contains(app.getString(br.com.talbetra.feature_report_review.R.string.report_review_feedback_success)) }
            // The body's `reviewId` and `productCode` come from the carousel data: `"r1"` and
            // `"ABC-1234"`.
            assertTrue("bodies $bodies", bodies.any { it.startsWith("/ts/reviews/report/review {\"reviewId\":\"r1\",\"productCode\":\"ABC-1234\"") })
        } finally {
            server.stop(0)
        }
    }

    /** The zoom's image page binds its zoom view and loads the zoom image it is given. */
    @Test
    fun zoomImagePageLoadsItsImage() {
        // One zoom image is passed under the `"mZoomImages"` extra, so exactly one image page
        // exists.
        val intent = Intent(app, ZoomActivity_::class.java).putStringArrayListExtra("mZoomImages", arrayListOf("/produtos/ABC-1234/zoom.jpg"))
        val zoom = Robolectric.buildActivity(ZoomActivity_::class.java, intent).setup().get()
        backEnd.waitFor { zoom.supportFragmentManager.fragments.any { it is ImageZoomFragment && it.view != null } }
        val page = zoom.supportFragmentManager.fragments.first { it is ImageZoomFragment } as ImageZoomFragment
        // Pairing the url with the view check asserts both in one comparison.
        assertEquals("/produtos/ABC-1234/zoom.jpg" to true, page.imageUrl to (page.imageZoom != null))
    }

    /** With the video toggle on, the page's pager ends with the product's video page, whose full screen button leaves the page. */
    @Test
    fun productVideoIsThePagersLastPageAndItsButtonLeavesThePage() {
        turnOnToggles("videoPdp")
        // `replaceFirst` inserts `videoUrl` right after the reply's opening brace, making it a
        // top-level field of the product.
        serve("/ts/pdp" to PRODUCT_REPLY.replaceFirst("{", "{\"videoUrl\":\"https://www.youtube.com/watch?v=abc123\","))
        val pdp = openProductPage("ABC-1234-01")
        // With two pages, index 1 is the last one, which is the video page the test expects.
        backEnd.waitFor { pdp.binding.viewPager.adapter?.itemCount == 2 }
        pdp.binding.viewPager.currentItem = 1
        backEnd.waitFor { pdp.supportFragmentManager.fragments.any { it is VideoPageFragment && it.view != null } }
        pdp.supportFragmentManager.fragments.first { it is VideoPageFragment }.requireView().findViewById<View>(R.id.fullscreen_button).performClick()
        // The full screen button finishes the page. `isFinishing` is how that shows.
        assertTrue(pdp.isFinishing)
    }

    /**
     * Starts the rule's server with these path-to-reply routes and points the REST client at it.
     */
    private fun serve(vararg routes: Pair<String, String>) {
        RestClient_.getInstance_(app).init(backEnd.start(*routes).baseUrl())
    }

    /** The dialog fragment [activity] shows under [tag], once it has its view. */
    private inline fun <reified T : DialogFragment> shown(activity: FragmentActivity, tag: String): T {
        // Waits for the view as well as the fragment, since a fragment can be found by its tag
        // before its view exists.
        backEnd.waitFor { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        // The reified cast throws if the fragment under `tag` is not a `T`.
        return activity.supportFragmentManager.findFragmentByTag(tag) as T
    }
}
