package talbetra.com.napps.pdp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import app.pdp.attributes.AttributeOptionView
import com.shoestock.R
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.buybox.BuyBoxActivity_
import talbetra.com.napps.buybox.rows
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.SampleStoreRule
import talbetra.com.napps.splash.assertSeenApart
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.startAppAt
import talbetra.com.napps.splash.tapAt

/**
 * What the product page does with the choices of its buy modal and buy box: a size or colour chosen
 * in the modal becomes the page's, buying with no size warns, and offers beyond the store's limit
 * are behind "see more".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductPageChoiceTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()
    /** The stand-in at the app's own address serves the pictures (`static_url`); the test's back end answers the rest. */
    @get:Rule val store = SampleStoreRule()

    /** A size chosen in the buy modal shows its price and the chosen size on the page. */
    @Test
    fun sizeChosenInTheModalShowsItsPriceOnThePage() {
        val page = pageWithOpenModal(TWO_SIZES)
        options(page.attributeModal!!).single { it.sizeText.text.toString() == "39" }.performClick()
        val shown = shownTexts(page.binding.priceModule)
        assertTrue("R$ 219,90 in $shown", shown.contains("R$ 219,90"))
        val chosen = page.binding.attributeSelectedItemView.mProductSelectedValue.text.toString()
        assertTrue("39 in $chosen", chosen.contains("39"))
    }

    /**
     * In the buy modal, with the stand-in's pictures on its two colour tiles, the sizes and BUY are seen apart on a
     * phone (411x891 dp); size 39 and BUY tapped at their place put that sku in the cart.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sizeAndBuyTappedAtTheirPlaceAddThatSkuToTheCart() {
        val page = pageWithOpenModal(TWO_SIZES.replace("}}]}]}]}", "}}]}]},$WHITE]}"))
        backEnd.waitFor { options(page.attributeModal!!).count { it.productImage.drawable != null } == 2 }
        val sizes = options(page.attributeModal!!).filter { it.sizeText.text.isNotEmpty() }
        val buy = page.attributeModal!!.findViewById<View>(R.id.buy_button)
        assertSeenApart(*sizes.toTypedArray(), buy)
        tapAt(sizes.single { it.sizeText.text.toString() == "39" })
        tapAt(buy)
        backEnd.waitFor { backEnd.requested.any { it.startsWith("/ts/checkout/api/v2.1/carts/mine/items") && it.contains("\"sku\":\"ABC-1234-02\"") } }
    }

    /** From the app's start on a phone, the page's first screen shows the chosen colour's thumbnail, its colour and size line and the price whole, apart. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theChosenColourAndThePriceAreOnTheFirstScreen() {
        startAppAt(store.backEnd).second.pause().stop().destroy()
        val page = openProductPage("TEN-0001")
        val chosen = page.binding.attributeSelectedItemView
        backEnd.waitFor { chosen.mImageProduct.drawable != null && "R$ 199,90" in shownTexts(page.binding.priceModule) }
        val price = views(page.binding.priceModule, TextView::class.java).first { it.text.toString().replace('\u00a0', ' ') == "R$ 199,90" }
        val seen = arrayOf(chosen.mImageProduct, chosen.mProductSelectedLabel, chosen.mProductSelectedValue, price)
        assertSeenApart(*seen)
        seen.forEach { assertTrue("$it is not seen whole", Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height }) }
    }

    /** The loaded page's name is seen whole in the toolbar, apart from the share and cart icons. */
    @Test
    fun thePageNameIsReadableInTheToolbar() {
        val page = loadedPage(PRODUCT_REPLY)
        val title = page.findViewById<TextView>(R.id.toolbar_title)
        assertEquals("Tênis de Corrida Leve", title.text.toString())
        assertSeenApart(title, page.mShareItem!!.actionView!!, page.mCartItem!!.actionView!!)
        assertEquals(0, title.layout.getEllipsisCount(0))
        assertTrue(title.layout.getLineWidth(0) <= title.width)
    }

    /** A colour chosen in the buy modal loads that colour's product, whose price the page shows. */
    @Test
    fun colourChosenInTheModalShowsItsProductOnThePage() {
        val whiteReply = PRODUCT_REPLY.replace("ABC-1234", "ABC-5678").replace("19990", "24990").replace("Preto", "Branco")
        val page = pageWithOpenModal(PRODUCT_REPLY.replace("}}]}]}]}", "}}]}]},$WHITE]}"), "ABC-5678" to whiteReply)
        options(page.attributeModal!!).first { !it.isSelected }.performClick()
        backEnd.waitFor { page.sku?.sku == "ABC-5678-01" }
        val shown = shownTexts(page.binding.priceModule)
        assertTrue("R$ 249,90 in $shown", shown.contains("R$ 249,90"))
    }

    /** The modal's buy button with no size chosen warns that a size must be chosen. */
    @Test
    fun buyingWithNoSizeChosenWarns() {
        val page = pageWithOpenModal(TWO_SIZES)
        page.attributeModal!!.findViewById<View>(R.id.buy_button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.add_to_cart_invalid_sku), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /**
     * From the app's start against the stand-in: Sandália de Tiras has four offers, more than the store lists (3), so its
     * page shows three and "see more", whose screen lists all four.
     */
    @Test
    fun moreOffersThanTheLimitShowSeeMoreWhichOpensTheOffers() {
        startAppAt(store.backEnd).second.pause().stop().destroy()
        val page = openProductPage("SAN-0001")
        val buyBox = page.binding.buyBoxModule
        backEnd.waitFor { rows(buyBox).size == 3 }
        val seeMore = buyBox.findViewById<View>(R.id.buy_box_more_button)
        assertTrue(seeMore.isShown)
        seeMore.performClick()
        val offers = Robolectric.buildActivity(BuyBoxActivity_::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val sellers = rows(offers.mBuyBoxModule).map { it.mSellerName.text.toString() }
        assertEquals(sellers.toString(), 4, listOf("Loja", "Calçados Parceiros", "Sapataria Central", "Pé de Chinelo").count { name -> sellers.any { it.contains(name) } })
    }

    /**
     * From the app's start against the stand-in, Bota de Chuva's buy sheet draws its chosen colour apart from the other, and
     * its chosen size apart from another and from the sold-out 38, each size's number readable on its fill.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSheetMarksTheChosenColourAndSizeApartFromTheOthersAndTheSoldOut() {
        startAppAt(store.backEnd).second.pause().stop().destroy()
        val page = openProductPage("BOT-0002")
        backEnd.waitFor { page.sku != null }
        page.binding.buyButtonModule.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = page.attributeModal!!
        backEnd.waitFor { options(sheet).count { it.productImage.drawable != null } == 2 }
        tapAt(options(sheet).single { it.sizeText.text.toString() == "36" })
        fun drawn(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val frames = options(sheet).filter { it.productImage.isShown }.map { drawn(it.contentLayout).getPixel(1, 1) }
        assertEquals(2, frames.toSet().size)
        val looks = listOf("36", "35", "38").map { size ->
            val text = options(sheet).single { it.sizeText.text.toString() == size }.sizeText
            drawn(text).getPixel(6, text.height / 2) to text.currentTextColor
        }
        assertEquals(looks.toString(), 3, looks.toSet().size)
        looks.forEach { (fill, text) -> assertTrue(looks.toString(), ColorUtils.calculateContrast(text, fill) >= 4.5) }
    }

    private fun loadedPage(reply: String, vararg colours: Pair<String, String>): ProductDetailActivity {
        val server = backEnd.start("/ts/pdp" to reply)
        server.removeContext("/")
        server.createContext("/") { exchange ->
            backEnd.requested.add(exchange.requestURI.toString() + " " + exchange.requestBody.reader().readText())
            val query = exchange.requestURI.query.orEmpty()
            val body = (if (exchange.requestURI.path == "/ts/pdp") colours.firstOrNull { query.contains("sku=${it.first}") }?.second ?: reply else "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        RestClient_.getInstance_(app).init(server.baseUrl())
        val page = openProductPage("ABC-1234-01")
        backEnd.waitFor { page.sku != null }
        return page
    }

    private fun pageWithOpenModal(reply: String, vararg colours: Pair<String, String>): ProductDetailActivity {
        val page = loadedPage(reply, *colours)
        page.binding.buyButtonModule.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        return page
    }

    private fun options(view: View) = views(view, AttributeOptionView::class.java)

    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private companion object {
        /** A second colour, white (ABC-5678), with no sizes of its own. */
        const val WHITE = """{"code":"ABC-5678","parentType":"DEFAULT","available":true,"visible":true,"color":{"code":"02","label":"Branco"},
            "images":{"details":["/produtos/ABC-5678/detail.jpg"],"zooms":[],"thumbs":["/produtos/ABC-5678/thumb.jpg"]},"skus":[]}"""

        /** The back end's product with a second size, 39, at R$ 219,90. */
        val TWO_SIZES = PRODUCT_REPLY.replace("\"name\":\"Loja\"}}]}]", "\"name\":\"Loja\"}}]},{\"sku\":\"ABC-1234-02\",\"name\":\"39\"," +
            "\"size\":{\"code\":\"39\",\"label\":\"39\"},\"available\":true,\"visible\":true,\"weightInGrams\":300," +
            "\"prices\":[{\"saleInCents\":21990,\"listInCents\":21990,\"available\":true,\"seller\":{\"id\":\"0\",\"name\":\"Loja\"}}]}]")
    }
}
