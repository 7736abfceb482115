package talbetra.com.napps.splash

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.RetrofitServiceFactory
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.analytics.ga.GaLogger
import br.com.talbetra.remoteconfig.FirebaseHelper
import com.google.android.gms.analytics.Tracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.network.api.service.ServicesRetrofit
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.repository.Repository
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** A started local back end on a free localhost port that answers each request with [answer]'s JSON (status, body; an empty body sends none). */
fun startLocalBackEnd(answer: (HttpExchange) -> Pair<Int, String>): HttpServer {
    val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    server.createContext("/") { exchange ->
        val (status, text) = answer(exchange)
        val body = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isEmpty()) exchange.close() else exchange.responseBody.use { it.write(body) }
    }
    server.start()
    return server
}

/** A local back end that answers each (path, body) route and `{}` elsewhere, noting each request's path and query in [requested]. */
fun serveRoutes(requested: MutableList<String>, vararg routes: Pair<String, String>): HttpServer = startLocalBackEnd { exchange ->
    requested.add(exchange.requestURI.toString())
    200 to (routes.firstOrNull { it.first == exchange.requestURI.path }?.second ?: "{}")
}

/**
 * A test class's local back end: [serveRoutes] it with [start], note its [requested] paths, wait on
 * the screen with them in the failure; after each test it stops and RestClient_ goes back to the
 * app's own address.
 */
class LocalBackEndRule : ExternalResource() {
    val requested: MutableList<String> = CopyOnWriteArrayList()
    var server: HttpServer? = null
        private set

    fun start(vararg routes: Pair<String, String>): HttpServer = serveRoutes(requested, *routes).also { server = it }

    fun waitFor(done: () -> Boolean) = waitFor({ "waited ${WAIT_MS / 1000} s; requests: $requested" }, done)

    override fun after() {
        server?.stop(0)
        RestClient_.getInstance_(RuntimeEnvironment.getApplication()).init()
    }
}

/** The URL the app takes as the base of [this] local back end. */
fun HttpServer.baseUrl(): String = "http://localhost:${address.port}/"

/**
 * Puts in Koin, in place of the app's ServicesRetrofit, one built by the app's own factory against
 * [url] (the app's Repository names the back end by a resource), with [httpClient].
 */
fun useServicesRetrofitAt(url: String, httpClient: OkHttpClient.Builder = OkHttpClient.Builder()) {
    val repository = Proxy.newProxyInstance(Repository::class.java.classLoader, arrayOf(Repository::class.java)) { _, _, _ -> url } as Repository
    GlobalContext.get().declare<ServicesRetrofit>(RetrofitServiceFactory.createService(repository, httpClient))
}

/** The longest a test waits on another thread's work: enough for a busy 2-core machine (a wait ends as soon as its condition holds). */
const val WAIT_MS = 60_000L

/** Idles the main looper, 20 ms of its clock a turn, until [done] holds, failing with [failure] after [WAIT_MS]. */
fun waitFor(failure: () -> String = { "waited ${WAIT_MS / 1000} s" }, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + WAIT_MS
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    assertTrue(failure(), done())
}

/** The remote config as the app's start sets it up, waiting until its in-app defaults are stored (setDefaultsAsync is asynchronous). */
fun initRemoteConfigDefaults() {
    FirebaseHelper.initRemoteConfig(RuntimeEnvironment.getApplication()) {}
    waitFor({ "the remote config's in-app defaults were not stored in ${WAIT_MS / 1000} s" }) { FirebaseRemoteConfig.getInstance().getString("filtersConfig").isNotEmpty() }
}

/** Runs the main looper's due tasks until [done] holds or [WAIT_MS] pass (the caller checks the outcome). */
fun idleMainLooperUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + WAIT_MS
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}

/** The non-blank texts of the visible text views in [view]'s tree, in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of [view]'s tree with no-break spaces as plain ones (as prices are read). */
fun shownTexts(view: View): List<String> = texts(view).map { it.replace('\u00a0', ' ') }

/** Taps the nearest clickable view holding [text] under [root]. */
fun tapText(root: View, text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    generateSequence(find(root)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    ShadowLooper.idleMainLooper()
}

/** The back end's product reply (/ts/pdp) for ABC-1234-01: one parent, one size, one seller. */
const val PRODUCT_REPLY = """{"sku":"ABC-1234-01","name":"Tênis de Corrida Leve","available":true,
    "parents":[{"code":"ABC-1234","parentType":"DEFAULT","available":true,"visible":true,
    "images":{"details":["/produtos/ABC-1234/detail.jpg"],"zooms":["/produtos/ABC-1234/zoom.jpg"],"thumbs":["/produtos/ABC-1234/thumb.jpg"]},
    "color":{"code":"01","label":"Preto"},
    "skus":[{"sku":"ABC-1234-01","name":"38","size":{"code":"38","label":"38"},"available":true,"visible":true,"weightInGrams":300,
    "prices":[{"saleInCents":19990,"listInCents":19990,"available":true,"seller":{"id":"0","name":"Loja"}}]}]}]}"""

/** Stores the store config as the back end sends it (res/raw/store_config) with the Android [toggles] on. */
fun turnOnToggles(vararg toggles: String) {
    val config = RuntimeEnvironment.getApplication().resources.openRawResource(R.raw.store_config).bufferedReader().readText()
        .replace("\"toggle\": {}", "\"toggle\": {\"android\": {" + toggles.joinToString(",") { "\"$it\": {\"enabled\": true}" } + "}}")
    GlobalContext.get().get<Prefs_>().storeConfig().put(config)
}

/** The product page as a product link opens it, for [productCode]. */
fun openProductPage(productCode: String): ProductDetailActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, ProductDetailActivity::class.java).putExtra("mProductCode", productCode)
    return Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
}

/**
 * Runs [block] with a Google Analytics logger added to BaseAnalytics, whose hits go to the list
 * [block] gets; BaseAnalytics is app-wide, so its loggers are put back as they were afterwards.
 */
fun withGaHits(block: (MutableList<Map<String, String>>) -> Unit) {
    val hits = mutableListOf<Map<String, String>>()
    val fields = listOf("googleAnalyticsLogger", "analyticsLogger")
        .map { BaseAnalytics::class.java.getDeclaredField(it).apply { isAccessible = true } }
    val saved = fields.map { it.get(BaseAnalytics) }
    try {
        BaseAnalytics.addGoogleAnalytics(GaLogger(object : Tracker() {
            override fun send(params: MutableMap<String, String>?) { hits.add(params.orEmpty()) }
        }, "pt-br", "")).start()
        block(hits)
    } finally {
        fields.zip(saved).forEach { (field, value) -> field.set(BaseAnalytics, value) }
    }
}

/** A finger's tap at the middle of [view] on screen, as the window hands it on. */
fun tapAt(view: View) {
    val at = IntArray(2).also { view.getLocationOnScreen(it) }
    val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        ShadowLooper.idleMainLooper()
    }
}
