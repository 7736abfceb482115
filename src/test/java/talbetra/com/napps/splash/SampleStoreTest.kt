package talbetra.com.napps.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.descendants
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.pdp.listeners.CharacteristicsBottomSheet
import app.product.longpress.ProductListItemView
import br.com.talbetra.ui.custom.customview.NStyleRatingBar
import br.com.talbetra.uicomponents.combobox.ComboBoxView
import br.com.talbetra.virtualdressingroom.EXTRA_VIRTUAL_DRESSING_ROOM_URL
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomActivity
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomManager
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.attributes.AttributeSelectorView
import talbetra.com.napps.belvatia.presentation.BelvaTiaActivity
import talbetra.com.napps.buybox.rows
import talbetra.com.napps.checkout.shipping.zenmero.choosestoreaddress.ChooseStoreActivity
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.deeplink.DeepLinkActivity_
import talbetra.com.napps.deeplink.nextStarted
import talbetra.com.napps.login.LoginActivity_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.mydata.MyDataActivity_
import talbetra.com.napps.myorders.orderdetail.OrderDetailActivity_
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.pdp.personalization.PersonalizationEditActivity_
import talbetra.com.napps.pdp.sizechart.SizeChartActivity_
import talbetra.com.napps.review.presentation.ReviewsActivity
import talbetra.com.napps.sellerpage.SellerPageActivity

/**
 * The jobs a user does from the app's start with the back-end stand-in's sample store: a department, a search, a product
 * page with its pictures and details, colours and sellers, shipping, the news feed, a signed-in customer's order and
 * postal code, the pickup stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SampleStoreTest {

    private val app = RuntimeEnvironment.getApplication()

    @get:Rule val store = SampleStoreRule()
    private var controller: ActivityController<BottomNavigationActivity_>? = null
    private val host get() = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
    private val shown get() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    private val pages = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        pages.forEach { it.pause().stop().destroy() }
    }

    /** [activity] started with [extras] (as its link carries them), closed after the test. */
    private fun <T : Activity> open(activity: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), activity)
        extras.forEach { (key, value) -> if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as String) }
        return Robolectric.buildActivity(activity, intent).setup().also { pages.add(it) }.get()
    }

    private fun tap(text: String) = tapText(shown, text)

    /** The sample customer signs in on the login screen. */
    private fun signIn() {
        val login = Robolectric.buildActivity(LoginActivity_::class.java).setup().also { pages.add(it) }.get()
        login.findViewById<EditText>(R.id.edt_user).setText("cliente@example.com")
        login.findViewById<EditText>(R.id.et_current_password).setText("segredo123")
        login.findViewById<View>(R.id.btn_login).performClick()
        waitFor { login.isFinishing }
    }

    @Test
    fun aDepartmentListsItsProducts() {
        controller = startAppAt(store.backEnd).second
        controller!!.get().findViewById<View>(R.id.menu_nav).performClick()
        waitFor { shown.findViewById<View>(R.id.menu_list) != null && "Tênis" in texts(shown) }

        tap("Tênis")
        waitFor { "Tênis infantis" in texts(shown) }
        tap("Tênis infantis")
        waitFor({ "the list shows ${texts(shown)}" }) { texts(shown).contains("Tênis Infantil com Velcro") }
        assertFalse(texts(shown).contains("Tênis de Corrida Leve"))
    }

    /** A search link (as a push or the web search page hands it) lists the term's products. */
    @Test
    fun aSearchLinkListsTheTermsProducts() {
        startAppAt(store.backEnd).second.pause().stop().destroy()
        val link = RuntimeEnvironment.getApplication().getString(R.string.deep_link_scheme) + "://br/b/search?q=tenis"
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        Robolectric.buildActivity(DeepLinkActivity_::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java, nextStarted("the link opened no screen")).setup()
        waitFor({ "the screen shows ${texts(shown)}" }) { "Tênis de Corrida Leve" in texts(shown) && "4 products" in texts(shown) }
        assertEquals(R.id.lst_product_nav, host.navController.currentDestination?.id)
    }

    /** A search lists its products; a tap on one opens its page once. */
    @Test
    fun aSearchListsTheMatchingProducts() {
        controller = startAppAt(store.backEnd).second
        controller!!.get().searchStubContainer!!.performClick()
        ShadowLooper.idleMainLooper()
        val field = controller!!.get().mSearchText
        field.setText("sandália")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        waitFor({ "the list shows ${texts(shown)}" }) { texts(shown).contains("Sandália de Tiras") }
        assertEquals(R.id.lst_product_nav, host.navController.currentDestination?.id)
        assertFalse(texts(shown).contains("Bota de Chuva"))

        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        tap("Sandália de Tiras")
        ShadowLooper.idleMainLooper()
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals(listOf(ProductDetailActivity::class.java.name), opened.map { it.component?.className })
    }

    /** The home's carousel shows the two banners' pictures; a showcase card's picture spans the card, and the product opens its page with its picture. */
    @Test
    fun aShowcaseProductOpensItsPage() {
        controller = startAppAt(store.backEnd).second
        waitFor {
            shown.findViewById<ViewPager2>(R.id.banner_carousel_viewpager)?.adapter?.itemCount == 2 &&
                shown.findViewById<ImageView>(R.id.banner_carousel_image)?.drawable != null
        }
        shown.findViewById<RecyclerView>(R.id.new_home_recycler_view).scrollToPosition(2)
        waitFor({ "the home shows ${texts(shown)}" }) { "Tênis de Corrida Leve" in texts(shown) }
        val card = shown.find(ProductListItemView::class.java)!!
        assertEquals(card.width, card.findViewById<View>(R.id.lst_grid_image).width)
        tap("Tênis de Corrida Leve")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, opened).setup().get()

        waitFor({ "the page shows ${shownTexts(page.window.decorView)}" }) {
            shownTexts(page.window.decorView).containsAll(listOf("Tênis de Corrida Leve", "R$ 199,90"))
        }
        waitFor { page.findViewById<ImageView>(R.id.image)?.drawable != null }
    }

    /**
     * A product page shows the installments, the size chart, the characteristics (opening their sheet)
     * and the review photos (opening their carousel, with each photo's stars, comment and review to report); the personalizable product opens its editors.
     */
    @Test
    fun theProductPageShowsItsDetails() {
        controller = startAppAt(store.backEnd).second
        val app = RuntimeEnvironment.getApplication()
        val page = open(ProductDetailActivity::class.java, "mProductCode" to "TEN-0001")
        val root = page.window.decorView
        waitFor({ "the page shows ${shownTexts(root)}" }) {
            shownTexts(root).containsAll(listOf("R$ 199,90 or 5x", "Size chart", "Product see description"))
        }
        tapText(root, "Product see description")
        val sheet = page.supportFragmentManager.fragments.last { it is CharacteristicsBottomSheet }
        waitFor({ "the sheet shows ${texts(sheet.requireView())}" }) { "Material: Tela respirável" in texts(sheet.requireView()) }
        val photos = page.findViewById<View>(R.id.reviews_with_photos_pdp_module)
        waitFor { photos.isShown && photos.find(ImageView::class.java) != null }
        photos.find(ImageView::class.java)!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(BelvaTiaActivity::class.java.name, opened.component?.className)
        val carousel = Robolectric.buildActivity(BelvaTiaActivity::class.java, opened).setup().also { pages.add(it) }.get()
        val picture = { carousel.findViewById<ImageView>(R.id.image_review_carousel) }
        waitFor { picture()?.drawable != null }
        val stars = carousel.findViewById<NStyleRatingBar>(R.id.review_carousel_rating)
        val comment = carousel.findViewById<TextView>(R.id.review_carousel_comment)
        assertEquals(5f, stars.rating)
        assertEquals("Uso para correr todo dia, ótimo amortecimento.", comment.text.toString())
        val report = carousel.findViewById<View>(R.id.review_carousel_report)
        assertSeenApart(report, picture(), stars, comment)
        report.performClick()
        assertEquals("TEN-0001-R1", shadowOf(carousel).nextStartedActivityForResult.intent.getStringExtra("REVIEW_ID_EXTRA"))

        val personalizable = open(ProductDetailActivity::class.java, "mProductCode" to "TEN-0002")
        waitFor { "Personalization edit" in texts(personalizable.window.decorView) }
        tapText(personalizable.window.decorView, "Personalization edit")
        assertEquals(PersonalizationEditActivity_::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /** The size chart opened from the product page shows the seven sizes side by side, each over its foot length, and how to measure a foot, on a phone. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSizeChartShowsItsSizesSideBySide() {
        controller = startAppAt(store.backEnd).second
        val page = open(ProductDetailActivity::class.java, "mProductCode" to "TEN-0001")
        waitFor { "Size chart" in texts(page.window.decorView) }
        while (shadowOf(app).nextStartedActivity != null) Unit
        tapText(page.window.decorView, "Size chart")
        val chart = Robolectric.buildActivity(SizeChartActivity_::class.java, shadowOf(app).nextStartedActivity).setup().also { pages.add(it) }.get()
        assertEquals("Size chart", chart.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val grid = chart.mChartRecyclerView
        waitFor { grid.adapter?.itemCount == 14 && grid.childCount > 0 }
        assertEquals(listOf("35", "22,8", "36", "23,5", "37", "24,1", "38", "24,8", "39", "25,5", "40", "26,1", "41", "26,8"), texts(grid))
        assertSeenApart(*(0 until grid.childCount).map { grid.getChildAt(it) }.toTypedArray())
        val howToMeasure = chart.mDescriptionLayout
        assertEquals(listOf("A", "Foot length", "Stand on a sheet of paper and measure from the heel to the tip of the longest toe."), texts(howToMeasure))
        assertSeenApart(grid, howToMeasure)
    }

    /**
     * A size is chosen in the product's own colour and the other colour loads; a product opened from a
     * seller's list shows that seller's price; the seller's page shows each star's share of its reviews.
     */
    @Test
    fun coloursAndSellers() {
        controller = startAppAt(store.backEnd).second
        val page = open(ProductDetailActivity::class.java, "mProductCode" to "TEN-0001")
        waitFor { "Colour: Preto" in texts(page.window.decorView) }
        page.addCart()
        val selector = page.attributeModal!!.find(AttributeSelectorView::class.java)!!
        tapText(selector, "39")
        assertEquals("TEN-0001-01-39", page.sku?.sku)
        selector.flavorSection.attributeContainer.getChildAt(1).performClick()
        waitFor({ "the page shows ${texts(page.window.decorView)}" }) { "Colour: Azul" in texts(page.window.decorView) }

        val fromSeller = open(ProductDetailActivity::class.java, "mProductCode" to "SAN-0001", "mSellerId" to "7")
        waitFor({ "the page shows ${shownTexts(fromSeller.window.decorView)}" }) { "R$ 74,90" in shownTexts(fromSeller.window.decorView).take(8) }
        // The seller delivers its own orders: its sheet says so.
        fromSeller.findViewById<View>(R.id.seller_view).performClick()
        waitFor { fromSeller.sellerFragment?.view != null }
        assertTrue(texts(fromSeller.sellerFragment!!.requireView()).toString(), "Delivered by the seller, not by Shoestock" in texts(fromSeller.sellerFragment!!.requireView()))
        val seller = open(SellerPageActivity::class.java, SellerPageActivity.SELLER_ID_EXTRA to 7)
        waitFor({ "the seller page shows ${texts(seller.window.decorView)}" }) { texts(seller.window.decorView).count { it == "(50%)" } == 2 }
    }

    /**
     * Seller 7's quality stamps, each its icon and words in its card, seen apart on a phone: all three that its 4,0
     * rating earns, on the product page's seller sheet (its short page's flags) and on its page (its full page's).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSellersStampsShowTheirWords() {
        controller = startAppAt(store.backEnd).second
        val stamps = listOf(R.string.quality_stamp_friend_recommendation, R.string.quality_stamp_on_time_delivery, R.string.quality_stamp_product_quality).map { app.getString(it) }
        fun parts(root: View) = listOf(R.id.friend_recommendation_icon, R.id.friend_recommendation_text, R.id.on_time_delivery_icon,
            R.id.on_time_delivery_text, R.id.product_quality_icon, R.id.product_quality_text).map { root.findViewById<View>(it) }.toTypedArray()
        val page = open(ProductDetailActivity::class.java, "mProductCode" to "SAN-0001", "mSellerId" to "7")
        waitFor { page.product != null }
        page.binding.sellerView.performClick()
        val sheet = { page.supportFragmentManager.findFragmentByTag("BottomSheetDialogFragment")?.view?.findViewById<View>(R.id.seller_simple_quality_stamp) }
        waitFor({ "the sheet shows ${sheet()?.let { texts(it) }}" }) { sheet()?.let { texts(it) } == stamps }
        assertSeenApart(*parts(sheet()!!))

        val seller = open(SellerPageActivity::class.java, SellerPageActivity.SELLER_ID_EXTRA to 7)
        val pageStamps = seller.findViewById<View>(R.id.quality_stamp_view)
        waitFor({ "the seller page's stamps show ${texts(pageStamps)}" }) { texts(pageStamps) == stamps }
        assertSeenApart(*parts(pageStamps))
    }

    /**
     * The size service knows the Tênis: a Tênis's size section shows the fitting room and size table buttons, each tap
     * opening the fitting room at its mode's address; then a boot's shows neither.
     */
    @Test
    fun theFittingRoomAndSizeTableShowForTheProductsTheSizeServiceKnows() {
        controller = startAppAt(store.backEnd).second
        val buttons = { page: ProductDetailActivity -> page.attributeModal!!.find(AttributeSelectorView::class.java)!!.sizeSection.let { listOf(it.virtualDressingButton, it.tableSizeButton) } }
        val tenis = open(ProductDetailActivity::class.java, "mProductCode" to "TEN-0001")
        waitFor { tenis.sku != null }
        tenis.addCart()
        waitFor { buttons(tenis).all { it.isShown } }
        val session = GlobalContext.get().get<Prefs_>().virtualDressingRoomSessionId().get()
        for ((button, mode) in buttons(tenis).zip(listOf("vfr", "chart"))) {
            button.performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(VirtualDressingRoomActivity::class.java.name, opened.component?.className)
            assertEquals(app.getString(R.string.url_product_size_bay, mode, "TEN-0001", session, app.getString(R.string.tenantId)), opened.getStringExtra(EXTRA_VIRTUAL_DRESSING_ROOM_URL))
        }
        assertTrue(session.isNotEmpty())
        pages.removeAt(0).pause().stop().destroy()

        val boot = open(ProductDetailActivity::class.java, "mProductCode" to "BOT-0001")
        val manager = GlobalContext.get().get<VirtualDressingRoomManager>()
        val lookedUp = VirtualDressingRoomManager::class.java.getDeclaredField("cacheSizeBayProductId").apply { isAccessible = true }
        waitFor { boot.sku != null && lookedUp.get(manager) != "" }
        boot.addCart()
        assertEquals(listOf(false, false), buttons(boot).map { it.isShown })
    }

    /**
     * The product page in front answers for its own product: Tênis Casual de Lona, opened from its seller's page over
     * Bota de Couro's, shows both buttons at its own address; Sandália de Tiras opened over it shows neither; back on
     * Lona, its questions' "tamanho" tag opens its own size table.
     */
    @Test
    fun eachProductPageInFrontOpensItsOwnFittingRoom() {
        controller = startAppAt(store.backEnd).second
        val buttons = { page: ProductDetailActivity -> page.attributeModal!!.find(AttributeSelectorView::class.java)!!.sizeSection.let { listOf(it.virtualDressingButton, it.tableSizeButton) } }
        val manager = GlobalContext.get().get<VirtualDressingRoomManager>()
        val lookedUp = VirtualDressingRoomManager::class.java.getDeclaredField("cacheSizeBayProductId").apply { isAccessible = true }
        fun lonasRoom(mode: String) = app.getString(R.string.url_product_size_bay, mode, "TEN-0002",
            GlobalContext.get().get<Prefs_>().virtualDressingRoomSessionId().get(), app.getString(R.string.tenantId))
        fun opened() = shadowOf(app).nextStartedActivity.getStringExtra(EXTRA_VIRTUAL_DRESSING_ROOM_URL)
        /** [intent]'s screen opened over [under], which Android pauses before and stops after. */
        fun <T : Activity> over(under: ActivityController<*>?, type: Class<T>, intent: Intent): ActivityController<T> {
            under?.pause()
            return Robolectric.buildActivity(type, intent).setup().also { pages.add(it); under?.stop() }
        }
        val boot = over(null, ProductDetailActivity::class.java, Intent(app, ProductDetailActivity::class.java).putExtra("mProductCode", "BOT-0001"))
        waitFor { boot.get().product != null }
        boot.get().binding.sellerView.performClick()
        val more = { boot.get().supportFragmentManager.findFragmentByTag("BottomSheetDialogFragment")?.view?.findViewById<View>(R.id.seller_simple_more) }
        waitFor { more()?.isShown == true }
        more()!!.performClick()
        val seller = over(boot, SellerPageActivity::class.java, shadowOf(app).nextStartedActivity)
        waitFor { "Tênis Casual de Lona" in texts(seller.get().window.decorView) }
        tapText(seller.get().window.decorView, "Tênis Casual de Lona")
        val lona = over(seller, ProductDetailActivity::class.java, shadowOf(app).nextStartedActivity)
        waitFor { lona.get().sku != null }
        lona.get().addCart()
        waitFor { buttons(lona.get()).all { it.isShown } }
        for ((button, mode) in buttons(lona.get()).zip(listOf("vfr", "chart"))) {
            button.performClick()
            assertEquals(lonasRoom(mode), opened())
        }

        val sandalia = over(lona, ProductDetailActivity::class.java, Intent(app, ProductDetailActivity::class.java).putExtra("mProductCode", "SAN-0001"))
        waitFor { sandalia.get().sku != null && lookedUp.get(manager) != "" }
        sandalia.get().addCart()
        assertEquals(listOf(false, false), buttons(sandalia.get()).map { it.isShown })

        sandalia.pause()
        lona.restart().resume()
        pages.remove(sandalia.stop().destroy())
        waitFor { lookedUp.get(manager) != "" }
        tapText(lona.get().binding.questionsAnswersModuleView, "tamanho")
        assertEquals(lonasRoom("chart"), opened())
    }

    /** An unknown seller's page shows the error alone: none of the page's parts beside it. */
    @Test
    fun anUnknownSellersPageShowsOnlyTheError() {
        controller = startAppAt(store.backEnd).second
        val seller = open(SellerPageActivity::class.java, SellerPageActivity.SELLER_ID_EXTRA to 999)
        val error = seller.findViewById<View>(R.id.seller_empty_view)
        waitFor { error.isShown }
        assertEquals(listOf(false, false, false), listOf(R.id.seller_header, R.id.score_distribution_view, R.id.seller_show_more_products_button).map { seller.findViewById<View>(it).isShown })
    }

    /** A buy-and-take size (TEN-0003-04-28) bought in the product page's modal opens the buy-and-take sheet. */
    @Test
    fun theBuyAndTakeSizeBoughtInTheModalOpensItsSheet() {
        val page = open(ProductDetailActivity::class.java, "mProductCode" to "TEN-0003")
        waitFor { page.sku != null }
        page.addCart()
        tapText(page.attributeModal!!, "28")
        page.attributeModal!!.findViewById<View>(R.id.buy_button).performClick()
        waitFor { page.supportFragmentManager.findFragmentByTag("TordeRelBottomSheet") != null }
    }

    /** The shipping sheet, opened from a buy box row, refuses a postal code the store does not know. */
    @Test
    fun anUnknownPostalCodeIsRefused() {
        controller = startAppAt(store.backEnd).second
        val page = open(ProductDetailActivity::class.java, "mProductCode" to "TEN-0002")
        waitFor { rows(page.window.decorView).size == 2 }
        rows(page.window.decorView)[0].mShippingCalculateButton.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = page.shippingFragment!!.requireView()
        sheet.findViewById<EditText>(R.id.query_shipping_zip_code).setText("99999999")
        waitFor({ "the sheet shows ${texts(sheet)}" }) { "Network error" in texts(sheet) }
    }

    /** The news feed row at the home's end is seen before its banner's picture comes; a tap at its place opens the news feed. */
    @Test
    fun theNewsFeedBannerOpensTheNewsFeed() {
        controller = startAppAt(store.backEnd).second
        val rows = shown.findViewById<RecyclerView>(R.id.new_home_recycler_view)
        waitFor { rows.adapter?.itemCount == 5 }
        val banner = { shown.findViewById<ImageView>(R.id.news_feed_banner_imageView) }
        waitFor { banner()?.isShown == true || run { rows.scrollBy(0, 500); false } }
        rows.scrollBy(0, 5000)
        assertSeenApart(banner()!!)
        waitFor { banner()!!.drawable != null }
        tapAt(banner()!!)
        assertEquals(R.id.news_feed_nav, host.navController.currentDestination?.id)
    }

    @Test
    fun theSignedInCustomersOrderShowsItsAddressAndStages() {
        controller = startAppAt(store.backEnd).second
        signIn()
        val intent = OrderDetailActivity_.OrderDetailBuilder(app).withOrderId("P-1001").get()
        val detail = Robolectric.buildActivity(OrderDetailActivity_::class.java, intent).setup().get()
        waitFor { detail.trackingView != null }
        assertTrue(texts(detail.addressModule).toString(), texts(detail.addressModule).any { it.contains("Rua das Flores") })
        assertTrue(detail.findViewById<View>(R.id.module_address_title).bottom <= detail.findViewById<View>(R.id.address_info_view).top)
        // Paid in 2x of R$ 109,90: the card block words the payment's value as the total.
        waitFor({ "the payment shows ${texts(detail.paymentContainer)}" }) { "2x, total R$ 219,80" in texts(detail.paymentContainer).map { it.replace('\u00a0', ' ') } }
        assertTrue(texts(detail.trackingView).toString(), texts(detail.trackingView).containsAll(listOf("Pedido recebido", "Enviado", "Entregue")))
        assertEquals("Entregue", detail.statusText.text.toString())
        assertEquals(Color.parseColor("#15803D"), detail.statusText.currentTextColor)
    }

    /** With the postal code promotion on, signing in makes the customer's postal code the home bar's, with its free shipping. */
    @Test
    fun theSignedInCustomersPostalCodeShowsInTheHomeBarAndTheirClusterJobRuns() {
        controller = startAppAt(store.backEnd).second
        val bar = { shown.findViewById<View>(R.id.postal_code_module) }
        waitFor { "Label postal code not set" in texts(bar()) }
        signIn()
        host.navController.navigate(R.id.more_nav)
        host.navController.navigate(R.id.home_nav)
        waitFor({ "the bar shows ${texts(bar())}" }) { "Postal code 01415-000" in texts(bar()) }
        assertTrue(GlobalContext.get().get<Prefs_>().eligibleFreeShipping().get())
        // The sign-in scheduled the store's cluster job, which keeps the soft login's e-mail.
        waitFor { GlobalContext.get().get<Prefs_>().unmaskedEmail().get() == "cliente@example.com" }
    }

    @Test
    fun aPickupStoresRowTellsItsDeliveryDeadline() {
        controller = startAppAt(store.backEnd).second
        val screen = Robolectric.buildActivity(ChooseStoreActivity::class.java, Intent(app, ChooseStoreActivity::class.java)).setup().get()
        for ((id, option) in listOf(R.id.state_combo_box to "PE", R.id.city_combo_box to "Recife", R.id.district_combo_box to "Boa Vista")) {
            val combo = screen.findViewById<ComboBoxView>(id)
            val field = combo.findViewById<AutoCompleteTextView>(R.id.combo_box_textView)
            waitFor { field.adapter?.let { adapter -> (0 until adapter.count).any { adapter.getItem(it) == option } } == true }
            val position = (0 until field.adapter.count).first { field.adapter.getItem(it) == option }
            field.onItemClickListener.onItemClick(null, field.adapter.getView(position, null, combo), position, position.toLong())
        }
        val stores = screen.findViewById<RecyclerView>(R.id.stores_recyclerView)
        waitFor { stores.childCount > 0 }
        assertTrue(texts(stores).toString(), texts(stores).contains("Chega em até 2 dias úteis"))
    }

    /** The toolbar shows each screen's title: the home's logo after another tab, the message centre's and the news feed's own titles. */
    @Test
    fun theToolbarShowsEachScreensTitle() {
        controller = startAppAt(store.backEnd).second
        val home = controller!!.get()
        home.mBottomNavigationView.selectedItemId = R.id.more_nav
        waitFor { host.navController.currentDestination?.id == R.id.more_nav }
        home.mBottomNavigationView.selectedItemId = R.id.home_nav
        waitFor { host.navController.currentDestination?.id == R.id.home_nav && home.mTitleImg.visibility == View.VISIBLE }
        assertEquals(View.GONE, home.mTitle.visibility)

        host.navController.navigate(R.id.messageCenterFragment)
        waitFor({ "the title reads ${home.mTitle.text}" }) { home.mTitle.text.toString() == home.getString(R.string.message_center_title) }
        host.navController.navigate(R.id.news_feed_nav)
        waitFor({ "the title reads ${home.mTitle.text}" }) { home.mTitle.text.toString() == "Novidades" }
    }

    /** On a phone, the toolbar's title and back arrow (the theme's on the product page, a close icon on my data) stand out from its bar: 4.5:1 or more. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theToolbarsTitleAndArrowReadOnItsBar() {
        controller = startAppAt(store.backEnd).second
        val page = open(ProductDetailActivity::class.java, "mProductCode" to "TEN-0001")
        waitFor { page.mTitle.text.isNotEmpty() }
        for (screen in listOf(page, open(MyDataActivity_::class.java))) {
            val bar = screen.mToolbar
            val arrow = (0 until bar.childCount).map(bar::getChildAt).single { it is ImageButton && it.drawable === bar.navigationIcon }
            for (part in listOf(screen.mTitle, arrow))
                assertReads("${screen.javaClass.simpleName}'s ${part.javaClass.simpleName}", contrastOnBar(screen.findViewById(R.id.app_bar_layout), part))
        }
    }

    /** On a phone, the seller page's "About <name> <description>" line, its start in bold, keeps each of its lines within the view. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSellersAboutLineShowsWhole() {
        controller = startAppAt(store.backEnd).second
        val seller = open(SellerPageActivity::class.java, SellerPageActivity.SELLER_ID_EXTRA to 7)
        val about = seller.findViewById<TextView>(R.id.about_brand)
        waitFor { about.text.startsWith("About Calçados Parceiros") && about.layout != null }
        val room = about.width - about.totalPaddingLeft - about.totalPaddingRight
        for (line in 0 until about.layout.lineCount) assertTrue("line $line: ${about.layout.getLineWidth(line)} > $room", about.layout.getLineWidth(line) <= room)
    }

    /**
     * On a phone, the texts on the blue bars read, 4.5:1 or more: the cart's count on the bottom bar (whose labels show
     * whole), the search field empty and typed, the cart's count on a product page's bar and the tabs of the reviews a review opens.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTextsOnTheBlueBarsRead() {
        GlobalContext.get().get<Prefs_>().cartTotalItems().put(2)
        controller = startAppAt(store.backEnd).second
        val home = controller!!.get()
        fun reads(bar: View, part: View) = assertReads(app.resources.getResourceEntryName(part.id), contrastOnBar(bar, part))
        val badge = home.findViewById<TextView>(R.id.badge_bottom_menu)
        assertReads("the bottom bar's cart count", textContrast(badge))
        for (label in home.findViewById<ViewGroup>(R.id.bottom_navigation).descendants.filterIsInstance<TextView>().filter { it.isShown && it.layout != null })
            assertEquals("the bottom bar's label ${label.text}", 0, label.layout.getEllipsisCount(0))
        home.searchStubContainer!!.performClick()
        ShadowLooper.idleMainLooper()
        assertReads("the search hint", textContrast(home.mSearchText, home.mSearchText.currentHintTextColor))
        home.mSearchText.setText("tenis")
        ShadowLooper.idleMainLooper()
        assertReads("the typed search", textContrast(home.mSearchText))

        val page = open(ProductDetailActivity::class.java, "mProductCode" to "TEN-0001")
        val rows = page.binding.reviewCommentsModule.findViewById<RecyclerView>(R.id.rcvComments)
        waitFor { rows.childCount > 0 }
        reads(page.findViewById(R.id.app_bar_layout), page.findViewById(R.id.badge_quantity))
        rows.getChildAt(0).performClick()
        val reviews = Robolectric.buildActivity(ReviewsActivity::class.java, shadowOf(page).nextStartedActivity).setup().also { pages.add(it) }.get()
        waitFor { reviews.findViewById<View>(R.id.review_tabs).isShown }
        ShadowLooper.idleMainLooper()
        reads(reviews.findViewById(R.id.review_appbar), reviews.findViewById(R.id.review_tabs))
    }
}

/** The first view of [type] in this view's tree. */
private fun <T : View> View.find(type: Class<T>): T? = when {
    type.isInstance(this) -> type.cast(this)
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
    else -> null
}
