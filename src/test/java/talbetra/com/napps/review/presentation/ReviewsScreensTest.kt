package talbetra.com.napps.review.presentation

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reviewfilter.ReviewFilter
import talbetra.com.napps.belvatia.presentation.ReviewCarouselData
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.sellerpage.SellerPageActivity
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.WAIT_MS
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt
import java.util.Collections

/**
 * The reviews screen as its openers open it: a review tapped on the product page (product
 * reviews, with filter tabs) and the seller page's all-comments button (seller reviews); and the
 * product page's review photos; with the back end served locally.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ReviewsScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private val requested = Collections.synchronizedList(mutableListOf<String>())
    private var server: HttpServer? = null

    @After
    fun restore() {
        server?.stop(0)
        RestClient_.getInstance_(app).init()
        ReviewFilter.POSITIVE.ratingFilter = "4,5"
        initRemoteConfigDefaults()
    }

    /**
     * With the reviews toggle on, the product page lists the reply's reviews; a tapped one opens
     * the product's reviews screen at it, whose tabs are the filters the back end has reviews for
     * and whose list is the first tab's, under the page's attribute ratings (its surveys); the
     * positive tab asks with the remote config's ratings.
     */
    @Test
    fun aProductReviewOpensTheReviewsScreenWithTheFiltersThatHaveReviews() {
        remoteConfig("reviewMaxCommentsCarousel" to 3L, "productReviewsFilter" to """{"positive":"5","negative":"1,2"}""")
        turnOnToggles("showProductReviewOnPdp", "telneTo")
        val survey = listOf("Ruim", "Fraco", "Bom", "Ótimo", "Excelente").withIndex().joinToString(",",
            "\"surveys\":[{\"average\":4.0,\"description\":\"Conforto\",\"total\":2,\"options\":[", "]}],") {
            "{\"description\":\"${it.value}\",\"weight\":${it.index + 1}}"
        }
        serve { path, query ->
            when {
                path == "/ts/pdp" -> 200 to PRODUCT_REPLY.replaceFirst("{", "{\"reviewsDetail\":${REVIEWS.replaceFirst("{", "{$survey")},")
                path != "/ts/reviews/ABC-1234-01/detail" -> 200 to "{}"
                query.contains("rating=1,2,3") || query.contains("onlyWithPhotos=true") -> 200 to """{"rating":{},"reviews":[]}"""
                else -> 200 to REVIEWS
            }
        }
        val pdp = openProductPage("ABC-1234-01")
        val rows = pdp.binding.reviewCommentsModule
        waitFor { texts(rows).contains("Muito confortável") }
        rows.findViewById<RecyclerView>(R.id.rcvComments).getChildAt(0).performClick()
        val opened = shadowOf(pdp).nextStartedActivity
        assertEquals(ReviewsActivity::class.java.name, opened.component?.className)
        assertEquals(0, opened.getIntExtra("REVIEW_ID_SELECTED", -1))

        val screen = Robolectric.buildActivity(ReviewsActivity::class.java, opened).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.review_recycler)
        waitFor { texts(list).contains("Apertou um pouco") }
        assertEquals(listOf("Todos", "Positivos"), texts(screen.findViewById(R.id.review_tabs)))
        assertTrue(texts(screen.findViewById(R.id.review_ratings_module)).containsAll(listOf("Conforto", "Ruim", "Bom", "Excelente")))
        assertTrue("requests $requested", requested.contains("/ts/reviews/ABC-1234-01/detail?page=1&reviewsPerPage=10&onlyWithPhotos=false&rating="))

        tab(screen.findViewById(R.id.review_tabs), "Positivos").performClick()
        waitFor { requested.contains("/ts/reviews/ABC-1234-01/detail?page=1&reviewsPerPage=10&onlyWithPhotos=false&rating=5") }
    }

    /** The page's review photos open the photo carousel at the tapped photo, with the photos of the reply's reviews. */
    @Test
    fun aReviewPhotoOnTheProductPageOpensThePhotoCarouselAtIt() {
        remoteConfig("reviewMaxPhotosCarousel" to 6L, "reviewMaxPhotosPerReview" to 3L)
        val withPhotos = """{"rating":{},"reviews":[{"reviewId":"r3","name":"Caio","comments":"Bonito","photos":["/r3a.jpg","/r3b.jpg"]}]}"""
        serve { path, _ -> 200 to if (path == "/ts/pdp") PRODUCT_REPLY.replaceFirst("{", "{\"reviewsWithPhotosDetail\":$withPhotos,") else "{}" }
        val pdp = openProductPage("ABC-1234-01")
        waitFor { firstOf(pdp.binding.reviewsWithPhotosPdpModule, HorizontalScrollView::class.java) != null }
        val row = (firstOf(pdp.binding.reviewsWithPhotosPdpModule, HorizontalScrollView::class.java) as ViewGroup).getChildAt(0) as ViewGroup
        row.getChildAt(1).performClick()
        val carousel = shadowOf(pdp).nextStartedActivity.getSerializableExtra("item_data") as ReviewCarouselData
        assertEquals(1 to listOf("/r3a.jpg", "/r3b.jpg"), carousel.position to carousel.imageList.map { it.image })
    }

    /** The seller page's all-comments button opens the seller's reviews: its first page, no filter tabs. */
    @Test
    fun theSellerPageOpensTheSellersReviews() {
        val screen = openSellerReviews { 200 to REVIEWS }
        val list = screen.findViewById<RecyclerView>(R.id.review_recycler)
        waitFor { texts(list).containsAll(listOf("Ana", "Muito confortável", "Bia")) }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.review_tabs).visibility)
        assertTrue("requests $requested", requested.contains("/ts/reviews/sellers/123/detail?page=1&reviewsPerPage=10"))
    }

    /** A failed first page shows the error with its try-again button, which loads the page again. */
    @Test
    fun aFailedPageShowsTheErrorAndTryAgainReloadsIt() {
        var calls = 0
        val screen = openSellerReviews { if (calls++ == 0) 500 to "" else 200 to REVIEWS }
        val error = screen.findViewById<View>(R.id.review_ops)
        waitFor { texts(error).contains(app.getString(R.string.network_error)) }
        error.findViewById<TextView>(R.id.empty_view_action_button).performClick()
        waitFor { texts(screen.findViewById(R.id.review_recycler)).contains("Ana") }
        assertEquals(View.GONE, error.visibility)
    }

    /**
     * With the report toggle on, a review's options open the report popup, which says what it does; a touch on it sends a
     * shopper who is not logged in to log in, and back from it the report sheet opens for that review.
     */
    @Test
    fun reportingAReviewAsksToLogInAndThenOpensTheReportSheet() {
        turnOnToggles("reportReview")
        val screen = openSellerReviews { 200 to REVIEWS }
        val list = screen.findViewById<RecyclerView>(R.id.review_recycler)
        waitFor { list.childCount == 2 }
        val options = list.getChildAt(0).findViewById<View>(R.id.report_review_options_button)
        assertTrue(options.isShown && options.width > 0)
        options.performClick()
        val popup = shadowOf(app).latestPopupWindow
        assertEquals(listOf(app.getString(R.string.report_review_title)), texts(popup.contentView))
        popup.contentView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val login = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(ChooseLoginActivity_::class.java.name, login.component?.className)
        assertEquals("r1", login.getStringExtra("REVIEW_ID_EXTRA"))

        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, Intent().putExtras(login))
        waitFor { screen.supportFragmentManager.findFragmentByTag("ReportReviewBottomSheetFragment")?.view != null }
        assertTrue(screen.supportFragmentManager.findFragmentByTag("ReportReviewBottomSheetFragment") is DialogFragment)
    }

    /** The seller page of seller 123, with reviews, its all-comments button tapped; the reviews screen it opens, whose pages [reviews] answers. */
    private fun openSellerReviews(reviews: () -> Pair<Int, String>): ReviewsActivity {
        remoteConfig("sellerPage" to """{"productsPreviewQuantity":4,"spotlight":{"platform":"app","bannerId":"s","type":"SELLER"},
            "search":{"platform":"app","bannerId":"b","type":"SELLER"}}""")
        val port = serve { path, _ ->
            when (path) {
                "/ts/pageofseller/full/123" -> 200 to """{"seller":{"name":"Loja Parceira"},"reviews":$REVIEWS}"""
                "/ts/reviews/sellers/123/detail" -> reviews()
                else -> 200 to "{}"
            }
        }
        useServicesRetrofitAt(server!!.baseUrl(), OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().scheme("http").host("localhost").port(port).build()).build())
        })
        val page = Robolectric.buildActivity(SellerPageActivity::class.java,
            Intent(app, SellerPageActivity::class.java).putExtra(SellerPageActivity.SELLER_ID_EXTRA, 123)).setup().get()
        waitFor { texts(page.window.decorView).contains("Loja Parceira") }
        page.findViewById<View>(R.id.all_comments_button).performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(ReviewsActivity::class.java.name, opened.component?.className)
        return Robolectric.buildActivity(ReviewsActivity::class.java, opened).setup().get()
    }

    /** Starts the local back end with [reply] of each request's path and query, noting each; its port. */
    private fun serve(reply: (String, String) -> Pair<Int, String>): Int {
        val started = startLocalBackEnd { exchange ->
            requested.add(exchange.requestURI.toString())
            reply(exchange.requestURI.path, exchange.requestURI.query.orEmpty())
        }
        server = started
        RestClient_.getInstance_(app).init(started.baseUrl())
        useServicesRetrofitAt(started.baseUrl())
        return started.address.port
    }

    private fun remoteConfig(vararg values: Pair<String, Any>) {
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setDefaultsAsync(mapOf(*values))
        waitFor { values.all { (key, value) -> remote.getValue(key).asString() == value.toString() } }
    }

    private fun firstOf(view: View, type: Class<*>): View? = when {
        type.isInstance(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstOf(view.getChildAt(it), type) }
        else -> null
    }

    /** The clickable tab of [bar] titled [title]. */
    private fun tab(bar: View, title: String): View =
        ArrayList<View>().also { bar.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.first().parent as View

    private fun waitFor(done: () -> Boolean) = talbetra.com.napps.splash.waitFor({ "waited ${WAIT_MS / 1000} s; requests: $requested" }, done)

    private companion object {
        /** A page of two reviews, as the back end sends a product's or a seller's. */
        const val REVIEWS = """{"productCode":"ABC-1234","numberOfReviews":2,"rating":{"average":4.5,"numberOfReviews":2,"stars":4.5},
            "reviews":[{"reviewId":"r1","name":"Ana","comments":"Muito confortável","rating":5,"createdAt":"2024-01-10","userRecommends":true},
            {"reviewId":"r2","name":"Bia","comments":"Apertou um pouco","rating":4,"createdAt":"2024-02-10","userRecommends":true}]}"""
    }
}
