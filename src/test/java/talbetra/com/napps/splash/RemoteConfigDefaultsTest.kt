/*
 * Robolectric tests that start the app's screens and use cases with only the remote config's
 * in-app defaults and check what they request or show. Before each test, the defaults are set. A
 * test may then switch toggles on and point the HTTP clients at a local back end that serves
 * canned JSON for given paths. It then builds an activity, polls with `backEnd.waitFor` until the
 * expected request or view text appears, and asserts on it. `controller` holds the bottom
 * navigation activity when `home()` started one, and `close()` tears that activity down after the
 * test.
 */
package talbetra.com.napps.splash

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.filter.QuickFilterView
import app.filter.openRefineSheet
import app.search2.SearchFragment
import br.com.talbetra.domain.banner.FetchBannersUseCase
import br.com.talbetra.shipping.domain.CalculateShippingUsecase
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.shoestock.R
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.checkout.CheckoutActivity_
import talbetra.com.napps.checkout.payment.CardInputFormActivity
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.deeplink.DeepLinkActivity_
import talbetra.com.napps.lst.ProductListFragment_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.ncard.NcardLandingpageActivity
import talbetra.com.napps.review.presentation.ReviewsActivity
import talbetra.com.napps.sellerpage.SellerPageActivity
import talbetra.com.napps.subhome.SubHomeFragment
import talbetra.com.napps.webview.WebViewActivity_

/**
 * The jobs that read the remote config, with only its in-app defaults (the app's start hands them
 * over; no fetch ever comes here): each works from them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class RemoteConfigDefaultsTest {

    /**
     * The Robolectric application, used to build intents and to get the `RestClient_` instance.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Its `start` serves the given path-to-reply pairs, and `requested` records the paths asked.
     * The checks match these paths with their queries, so the queries are recorded too.
     */
    @get:Rule val backEnd = LocalBackEndRule()
    /**
     * Stays null unless `home()` ran, so tests that build other activities leave nothing here to
     * close.
     */
    private var controller: ActivityController<BottomNavigationActivity_>? = null

    /**
     * Runs before each test, so any `turnOnToggles` call inside a test comes after the defaults
     * are set.
     */
    @Before
    fun defaults() = initRemoteConfigDefaults()

    @After
    fun close() {
        // The safe calls skip teardown when no home was started. Otherwise the lifecycle is wound
        // down in Android's order: pause, then stop, then destroy.
        controller?.pause()?.stop()?.destroy()
    }

    /** Starts the local back end with [routes] for both of the app's clients. */
    private fun serve(vararg routes: Pair<String, String>) {
        // Starts the back end once and takes its base URL for both clients below.
        val url = backEnd.start(*routes).baseUrl()
        // `RestClient_` is pointed at the same URL as the services Retrofit, so routes for either
        // client reach this one back end. Tests that call only `useServicesRetrofitAt` leave
        // `RestClient_` as it was.
        RestClient_.getInstance_(app).init(url)
        useServicesRetrofitAt(url)
    }

    /**
     * The default intent opens the plain start. `anOfferShowsTheOnSiteMessage` passes a VIEW
     * intent carrying a link instead.
     */
    private fun home(intent: Intent = Intent(app, BottomNavigationActivity_::class.java)): NavHostFragment {
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup()
        // Lets posted work on the main thread run, so the nav host and its first destination exist
        // before the lookup below.
        ShadowLooper.idleMainLooper()
        // The cast fails with `ClassCastException` if the container holds anything other than a
        // `NavHostFragment`.
        return controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
    }

    /** The product page lists its commented reviews; a tapped one opens the reviews screen, whose positive tab asks for ratings 4 and 5. */
    @Test
    fun theProductPagesReviewRowsOpenTheReviewsAndThePositiveTab() {
        turnOnToggles("showProductReviewOnPdp")
        // `replaceFirst` swaps only the reply's first "{", which puts `reviewsDetail` first in its
        // top-level object. For example, {"a":1} becomes {"reviewsDetail":{…},"a":1}.
        serve("/ts/pdp" to PRODUCT_REPLY.replaceFirst("{", "{\"reviewsDetail\":$REVIEWS,"), "/ts/reviews/ABC-1234-01/detail" to REVIEWS)
        val pdp = openProductPage("ABC-1234-01")
        val rows = pdp.binding.reviewCommentsModule
        // Polls until the first review's comment is bound, which shows that the product reply
        // arrived and the rows were laid out.
        backEnd.waitFor { texts(rows).contains("Muito confortável") }

        rows.findViewById<RecyclerView>(R.id.rcvComments).getChildAt(0).performClick()
        // Robolectric only records the intent the click started, so the reviews screen is built
        // here from that recorded intent.
        val screen = Robolectric.buildActivity(ReviewsActivity::class.java, shadowOf(pdp).nextStartedActivity).setup().get()
        val tabs = screen.findViewById<View>(R.id.review_tabs)
        backEnd.waitFor { texts(tabs).contains("Positivos") }
        // `findViewsWithText` collects the views showing "Positivos". The click goes to the first
        // one's parent, the view holding that label.
        ArrayList<View>().also { tabs.findViewsWithText(it, "Positivos", View.FIND_VIEWS_WITH_TEXT) }.first().let { it.parent as View }.performClick()
        // `rating=4%2C5` is "4,5" with its comma percent-encoded. Matching the whole string also
        // pins page 1, 10 per page, and photos off.
        backEnd.waitFor { backEnd.requested.contains("/ts/reviews/ABC-1234-01/detail?page=1&reviewsPerPage=10&onlyWithPhotos=false&rating=4%2C5") }
    }

    /** A term typed in the search asks the back end for five suggestions. */
    @Test
    fun theSearchAsksForFiveSuggestions() {
        useServicesRetrofitAt(backEnd.start("/v2/autocomplete" to """{"suggestions":["tenis azul"]}""").baseUrl())
        val host = home()
        // Opens the search. The looper is idled next so the search fragment becomes the primary
        // one before it is looked up.
        controller!!.get().searchStubContainer!!.performClick()
        ShadowLooper.idleMainLooper()
        val search = host.childFragmentManager.primaryNavigationFragment as SearchFragment
        // Typing waits until the fragment reports an empty term, so the text change reaches a
        // fragment that is ready for it.
        idleMainLooperUntil { search.currentTerm == "" }
        controller!!.get().mSearchText.setText("tenis")
        // `startsWith` allows more query parameters after `maxSuggestions=5`.
        backEnd.waitFor { backEnd.requested.any { it.startsWith("/v2/autocomplete?q=tenis&maxSuggestions=5") } }
    }

    /** The list shows the first five of the search reply's suggestions. */
    @Test
    fun theListShowsFiveOfTheSuggestions() {
        turnOnToggles("searchSuggestion")
        // Builds six suggestions, "tenis 1" through "tenis 6", one more than the list is expected
        // to keep.
        val suggestions = (1..6).joinToString(",") { """{"query":"tenis $it"}""" }
        useServicesRetrofitAt(backEnd.start("/busca" to """{"total":1,"pageSize":24,"totalPages":1,"suggestions":[$suggestions],
            "parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}]}""").baseUrl())
        val host = home()
        // Navigates straight to the product list with its title and URL arguments, skipping the
        // search screen.
        host.navController.navigate(R.id.home_nav_to_product_lst, bundleOf("mTitle" to "tenis", "mProductListUrl" to "busca?q=tenis"))
        ShadowLooper.idleMainLooper()
        val shown = (host.childFragmentManager.primaryNavigationFragment as ProductListFragment_).suggestionView!!
        backEnd.waitFor { texts(shown).isNotEmpty() }
        // Exact equality checks both the count and the order: "tenis 1" through "tenis 5", with
        // "tenis 6" left out.
        assertEquals((1..5).map { "tenis $it" }, texts(shown))
    }

    /** The seller page fetches a preview of four of the seller's products and its spotlight banner. */
    @Test
    fun theSellerPageFetchesItsPreviewAndSpotlight() {
        // The seller reply holds only a name, and the search reply is empty. Only the requests
        // matter here.
        serve("/ts/pageofseller/full/123" to """{"seller":{"name":"Loja Parceira"}}""", "/ts/v2/search" to """{"total":0,"parentSkus":[]}""")
        Robolectric.buildActivity(SellerPageActivity::class.java,
            Intent(app, SellerPageActivity::class.java).putExtra(SellerPageActivity.SELLER_ID_EXTRA, 123)).setup()
        // Both requests must be seen within the same poll for the wait to end.
        backEnd.waitFor { backEnd.requested.any { it.startsWith("/ts/v2/search?sellers=123&pageSize=4") } &&
            backEnd.requested.any { it.startsWith("/ts/banners/?platform=app&idBanner=seller-spotlight") } }
    }

    /** The list's refine sheet shows the brand group of the search reply as quick-filter chips. */
    @Test
    fun theRefineSheetShowsTheBrandsAsQuickFilters() {
        useServicesRetrofitAt(backEnd.start("/busca" to """{"total":1,"pageSize":24,"totalPages":1,
            "parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}],
            "aggregates":[{"keyName":"Marca","keyNormalizedName":"marca",
                "buckets":[{"value":"Nike","normalizedValue":"nike"},{"value":"Adidas","normalizedValue":"adidas"}]}]}""").baseUrl())
        home()
        val sheet = openRefineSheet(backEnd, controller!!.get(), "busca?q=tenis")
        // The first child of the popular filters container must be a `QuickFilterView`; the cast
        // fails otherwise.
        val group = sheet.requireView().findViewById<ViewGroup>(R.id.popular_filter_container).getChildAt(0) as QuickFilterView
        val chips = group.findViewById<ChipGroup>(R.id.chip_group)
        assertEquals("Marca", group.findViewById<TextView>(R.id.group_title_textView).text.toString())
        // Chip texts are read in child order, so the brands must keep the reply's bucket order.
        assertEquals(listOf("Nike", "Adidas"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
    }

    /** The nCard landing page shows its title, texts, links and request button. */
    @Test
    fun theNcardLandingPageShowsItsTitleAndButton() {
        // No back end is started. Everything the page shows has to come from the defaults.
        val page = Robolectric.buildActivity(NcardLandingpageActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val shown = texts(page.window.decorView)
        // `containsAll` checks presence only, not order or count.
        assertEquals(true, shown.containsAll(listOf("Cartão nCard", "Contrato", "Tarifas", "Pedir o cartão")))
    }

    /** The news feed opens its page under its menu label. */
    @Test
    fun theNewsFeedLoadsItsPageUnderItsLabel() {
        val host = home()
        host.navController.navigate(R.id.home_action_to_newsfeed)
        ShadowLooper.idleMainLooper()
        assertEquals("Novidades", controller!!.get().mTitle.text.toString())
        // The shadow `WebView` records the last URL it was asked to load.
        assertEquals("https://www.example.com/novidades", shadowOf(controller!!.get().findViewById<WebView>(R.id.new_feed_root)).lastLoadedUrl)
    }

    /** With an offer for the stored clusters, the sub home's on-site button shows the offer's message. */
    @Test
    fun anOfferShowsTheOnSiteMessage() {
        useServicesRetrofitAt(backEnd.start("/offer/onsite/exists" to """{"hasOffer":true}""").baseUrl())
        // Stores the cluster ids on the io scheduler and blocks until that finishes, so they are
        // stored before the home starts.
        GlobalContext.get().get<FetchBannersUseCase>().updateClusterId(listOf("CL-7")).subscribeOn(Schedulers.io()).blockingAwait()
        val host = home(Intent(app, BottomNavigationActivity_::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("app://navigation/sub_home/tenis-corrida")))
        // The cast requires the link to have made `SubHomeFragment` the primary navigation
        // fragment.
        val message = (host.childFragmentManager.primaryNavigationFragment as SubHomeFragment).requireView().findViewById<TextView>(R.id.tv_on_site)
        backEnd.waitFor { message.text.isNotEmpty() }
        assertEquals("Oferta especial", message.text.toString())
    }

    /** With its toggle on, the product page's buy-together module asks for one suggestion. */
    @Test
    fun buyTogetherAsksForOneSuggestion() {
        turnOnToggles("dordeTro")
        serve("/ts/pdp" to PRODUCT_REPLY)
        openProductPage("ABC-1234-01")
        // Both the path and the last parameter are pinned: `numberOfProducts=1` has to end the
        // URL.
        backEnd.waitFor { backEnd.requested.any { it.startsWith("/recommendations/dordetro?") && it.endsWith("numberOfProducts=1") } }
    }

    /** A shipping option delivered in working days tells their count. */
    @Test
    fun aWorkingDaysOptionTellsTheDays() {
        useServicesRetrofitAt(backEnd.start("/ts/pdp/shipping" to """{"ABC-1234-01":[{"sku":"ABC-1234-01","priceInCents":1590,"type":"NORMAL",
            "minDeliveryTimesInDays":2,"maxDeliveryTimeInDays":4,"minDeliveryDate":"2026-12-21","maxDeliveryDate":"2026-12-24",
            "deliveryStrategy":"WORKING_DAYS"}]}""").baseUrl())
        // `blockingFirst` waits for the use case's first emission, which is the list of options.
        val options = GlobalContext.get().get<CalculateShippingUsecase>().execute("01310100", "ABC-1234-01", 1, 0.3f, 10f, 20f, 0, false, false, 1).blockingFirst()
        // The reply gives a minimum of 2 days and a maximum of 4, with `WORKING_DAYS`. The
        // expected text uses the maximum, 4.
        assertEquals(listOf("Chega em até 4 dias úteis"), options.map { it.description })
    }

    /** With its toggle on, the checkout's contract button opens the contract page. */
    @Test
    fun theCheckoutsContractButtonOpensTheContract() {
        turnOnToggles("checkoutContract")
        // Built with no intent extras, so the button's target URL can come only from the config
        // defaults.
        val checkout = Robolectric.buildActivity(CheckoutActivity_::class.java).setup().get()
        checkout.findViewById<View>(R.id.read_contract_button).performClick()
        // The activity's shadow holds the intent the click started, and its extras carry the
        // page's URL.
        val opened = shadowOf(checkout).nextStartedActivity
        assertEquals(WebViewActivity_::class.java.name, opened.component?.className)
        assertEquals("https://www.example.com/contrato", opened.getStringExtra("mUrl"))
    }

    /** With the rooted-device check on, a rooted device's start opens the not-allowed page. */
    @Test
    fun aRootedDevicesStartOpensTheNotAllowedPage() {
        turnOnToggles("deviceRooted")
        // Sets `Build.TAGS` before the start, so whatever the start reads from it sees this value.
        ShadowBuild.setTags("test-keys")
        Robolectric.buildActivity(DeepLinkActivity_::class.java, Intent(app, DeepLinkActivity_::class.java)).setup()
        val started = mutableListOf<Intent>()
        backEnd.waitFor {
            // Each poll drains every intent recorded on the application into `started` until the
            // shadow returns null. This keeps intents from earlier polls, since the shadow gives
            // each one out only once.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == WebViewActivity_::class.java.name }
        }
        // Takes the first started web view intent in case the start also opened other screens.
        val page = started.first { it.component?.className == WebViewActivity_::class.java.name }
        assertEquals("https://www.example.com/dispositivo-nao-permitido", page.getStringExtra("mUrl"))
        assertEquals("Dispositivo não permitido", page.getStringExtra("mToolbarTitle"))
    }

    /** A Visa number typed in the card form shows the card's brand. */
    @Test
    fun aTypedCardNumberShowsItsBrand() {
        val form = Robolectric.buildActivity(CardInputFormActivity::class.java).setup().get().findViewById<View>(R.id.icv_one_card_form)
        // The `setText` call runs the field's text watchers. The looper is idled next so any
        // posted view updates run before the flag's visibility is read.
        form.findViewById<EditText>(R.id.et_card_number).setText("4111111111111111")
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.iv_card_flag).visibility)
    }

    /**
     * `REVIEWS` serves twice: inside the product reply as `reviewsDetail`, and as the reply of the
     * reviews detail route.
     */
    private companion object {
        /** A page of two commented reviews, as the back end sends a product's. */
        const val REVIEWS = """{"productCode":"ABC-1234","numberOfReviews":2,"rating":{"average":4.5,"numberOfReviews":2,"stars":4.5},
            "reviews":[{"reviewId":"r1","name":"Ana","comments":"Muito confortável","rating":5,"createdAt":"2024-01-10","userRecommends":true},
            {"reviewId":"r2","name":"Bia","comments":"Apertou um pouco","rating":4,"createdAt":"2024-02-10","userRecommends":true}]}"""
    }
}
