/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a target object
 * and an integer kind, and every override casts target to the type that callback expects. Only
 * onActivityResult, onConfigFetchComplete and ready read kind to pick a branch. Every other
 * override assumes one fixed target type, so a dispatcher built with a mismatched target fails
 * with a ClassCastException when that callback fires. Nothing is kept between calls beyond target
 * and kind, so one instance can be reused for repeated callbacks of its kind.
 */
package app.compat

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics
import br.com.talbetra.analytics.firebase.model.ItemsList
import br.com.talbetra.banner.presentation.presenter.FallbackConsumer
import br.com.talbetra.cluster.presenter.ConsumerDispatcher
import br.com.talbetra.cluster.presenter.SingleTransformerDispatcher
import br.com.talbetra.core.extensions.normalize
import br.com.talbetra.core.extensions.orEmpty
import br.com.talbetra.core.extensions.toPrice
import br.com.talbetra.feature_report_review.presentation.CompletableActionRouter
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.productlist.model.Stamp
import br.com.talbetra.uicomponents.text.TextUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.AbtException
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.MaybeEmitter
import io.reactivex.functions.Predicate
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import talbetra.com.napps.core.BottomNavigationActivity
import talbetra.com.napps.core.analytics.salesforce.SalesForceConfig
import talbetra.com.napps.login.ChooseLoginActivity
import talbetra.com.napps.more.MoreFragment
import talbetra.com.napps.myaccount.MyAccountFragment
import talbetra.com.napps.pdp.multimedia.presentation.VideoPageFragment
import talbetra.com.napps.recommendation.RecommendationView
import talbetra.com.napps.belvatia.presentation.BelvaTiaActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.login.LoginActivity
import app.login.LoginResultActivity
import app.customer.CustomerPresenter
import app.webview.messages.ErrorResponseSerializer
import app.callback2.ClusterIdsErrorHandler
import app.callback2.ClusterIdsMapper
import app.callback2.ClusterIdsService
import app.callback2.ApplySchedulerFunction
import app.util.AnalyticsKeys
import app.util.DateUtils2
import app.search2.SearchFragment
import app.suggestion.SearchSuggestion
import checkout.webview.CheckoutWebViewFragment
import homeui.NotificationFragment
import garvelia.StampNameKey
import garvelia.StampTypeKey
import garvelia.StampVisibleKey
import garvelia.ProductAnalyticsEvent
import app.recommendation.ProductTrackingInfo
import app.collections.ArrayListUtilsKt
import app.collections.CollectionUtils
import app.executors.ExecutorHolder
import app.runnable.RetryRunnable
import app.constraint.SlideUpRunnable
import app.functions.Func1
import app.tasks.Callback
import app.tasks.TaskHelper
import app.tasks.TaskLogger
import app.events.Executable
import app.eventlog.EventLogger
import app.guard.ReflectionGuard
import app.text.RegexMatcher
import app.store.CampaignLoader
import app.store.CursorMapper
import app.campaigns.CampaignList
import app.inappmessaging.FiamCampaignFilter
import app.download.RulesDownloader
import app.rules.RuleSet
import app.rules.RuleCache
import app.rules.RuleManager
import app.rules.RuleMatrix
import app.rules.RuleCallback
import app.sync.WebViewEvents
import app.config.ConfigCache
import app.config.ConfigStorage
import app.publisher.RolloutsPublisher
import app.rollouts.RolloutsState
import app.rollouts.RolloutsListener
import pellenia.ProductListAdapter

/**
 * target is the object each callback acts on and kind selects the branch where one interface
 * serves several screens. In onActivityResult, kinds 13, 14, 17, 18, 20, 21 and 23 have their own
 * branches, and any other value falls into the review-result branch.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
    ) : CompletableOnSubscribe, RulesDownloader.Listener, WebViewEvents.Listener, CursorMapper.RowMapper,
    Executable, TaskLogger, Predicate<Any>, Callback, ActivityResultCallback<Any>, SFMCSdkReadyListener,
    ProductListAdapter.ProductItemActionListener, SwipeRefreshLayout.OnRefreshListener,
    ProductListAdapter.ProductClickListener, Func1
{
    // Wraps a suggestion string in a SearchSuggestion whose boldText marks the part matching the
    // fragment's current search term. Because currentTerm is read on each call, the same string
    // can be bolded differently as the user keeps typing.
    override fun mapToBoldText(o:Any) : Any {
        val e: SearchFragment = target as SearchFragment
        val s: String = o as String
        val i: Int = SearchFragment.REQUEST_CODE
        Objects.requireNonNull(e)
        val searchSuggestionViewModel:SearchSuggestion =
            SearchSuggestion(s, "", 1)
        val s2:SpannableString = TextUtils.boldSubstring(s, e.currentTerm)
        searchSuggestionViewModel.boldText = s2

        return searchSuggestionViewModel

    }
    // Groups cursor rows into the map passed as target, keyed by the long in column 0, with
    // columns 1 and 2 stored as a CursorRow. The result is the mutated target, so this always
    // returns null.
    override fun apply(o:Any) : Any? {
        val e: Any = target
        val cursor: Cursor = o as Cursor
        val e1: MutableMap<Long, MutableSet<CursorMapper.CursorRow>> = e as MutableMap<Long, MutableSet<CursorMapper.CursorRow>>
        val i = CursorMapper.DEFAULT_CONFIG
        // Reads from the cursor's current position to its end. A cursor already past its last row
        // adds nothing, and the cursor is left open for the caller.
        while (cursor.moveToNext()) {
            val j:Long = cursor.getLong(0)
            var set = e1[j]
            // Sets are created lazily and existing entries are kept. Example: rows with keys 5, 5
            // and 7 append two rows under 5 and one under 7 to whatever the map already held.
            if (set == null) {
                set = HashSet<CursorMapper.CursorRow>()
                e1[j] = set
            }
            set.add(CursorMapper.CursorRow(cursor.getString(1), cursor.getString(2), null))
        }
        return null

    }
    // Forwards the event name and bundle unchanged to the Firebase Analytics instance of the
    // EventLogger target.
    override fun logEvent(s:String, bundle: Bundle){
        (target as EventLogger).firebaseAnalytics.logEvent(s, bundle)
    }
    // Handles results from launched activities, with kind choosing which screen receives them.
    // resultCode -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED in every branch below.
    override fun onActivityResult(o:Any) {
        val d: Int = kind
        when (d) {
            13 -> {
                val e: CheckoutWebViewFragment = target as CheckoutWebViewFragment
                val result: ActivityResult = o as ActivityResult
                val z: Int = CheckoutWebViewFragment.defaultValue
                val loginData: String =
                    e.getLoginResultExtra(result, "DATA_SERVICE")
                val i: Int = LoginActivity.REQUEST_NONE
                val loginId: String =
                    e.getLoginResultExtra(result, "ID_SERVICE_LABEL")
                // Login completes only on RESULT_OK with both extras non-empty. Any other outcome
                // reports a "login canceled by user" warning to the web view under loginId, which
                // may be empty.
                if (result.resultCode == -1 && loginId.length > 0 && loginData.length > 0
                ) {
                    e.webview.completeLogin(loginId, loginData)
                } else {
                    e.webview.executeCallbackOnError(loginId, ErrorResponseSerializer.instance.toWarningJson("authentication login",1, "login canceled by user"))
                    // Only an explicit cancel also backs out of the screen. Other non-OK codes
                    // leave the user on the web view after the error callback.
                    if (result.resultCode == 0) {
                        val activity:ComponentActivity? = e.getActivity()
                        activity?.onBackPressed()
                    }
                }
            }
            // Kind 14 hands the raw result to the activity's static deep-link handler, which
            // receives it as a nullable ActivityResult.
            14 -> BottomNavigationActivity.onDeepLinkActivityResult(
                target as BottomNavigationActivity, o as androidx.activity.result.ActivityResult?
            )
            17 -> {
                val e: ChooseLoginActivity = target as ChooseLoginActivity
                val result: ActivityResult = o as ActivityResult
                val i: Int = ChooseLoginActivity.REQUEST_LOGIN
                Objects.requireNonNull(e)
                val d:Int = result.resultCode
                val a:Intent? = result.data
                // Results other than RESULT_OK are ignored. The "registered_user" extra routes to
                // onRegisteredUser; a missing intent or extra routes to onLoginResult.
                if (d == -1) {
                    if (a != null && a.hasExtra("registered_user")) {
                        e.onRegisteredUser(d, a)
                    } else {
                        e.onLoginResult(d)
                    }
                }
            }
            18 -> {
                val e: LoginResultActivity = target as LoginResultActivity
                val a:ActivityResult = o as ActivityResult
                val j: Int = LoginResultActivity.REQUEST_CODE
                Objects.requireNonNull(e)
                val d: Int = a.resultCode
                val a1: Intent? = a.data
                // On success the intent is relayed unchanged to this activity's own caller before
                // it finishes, so the result travels one more screen back.
                if (d == -1) {
                    e.setResult(-1, a1)
                    e.finish()
                }
            }
            20 -> {
                val e: MoreFragment = target as MoreFragment
                val result: ActivityResult = o as ActivityResult
                val q: Int = MoreFragment.defaultRequestCode
                Objects.requireNonNull(e)
                var stringExtra = ""
                val i: Int = LoginActivity.REQUEST_NONE
                // Both extras default to an empty string when the intent or the extra is absent.
                // Unlike kind 13, empty values do not block completeLogin here.
                if (result.getData() != null) {
                    stringExtra =
                        if (result.getData()?.getStringExtra("ID_SERVICE_LABEL") != null
                        ) result.getData()?.getStringExtra("ID_SERVICE_LABEL") as String else ""
                }
                var stringExtra2 = ""
                if (result.getData() != null && result.getData()?.getStringExtra(
                        "DATA_SERVICE"
                    ) != null
                ) {
                    stringExtra2 = result.getData()?.getStringExtra("DATA_SERVICE") as String
                }
                if (result.getResultCode() == -1) {
                    e.getMenuWebview().completeLogin(stringExtra, stringExtra2)
                } else {
                    val warningResponse: String =
                        ErrorResponseSerializer.instance.toWarningJson(
                            "authentication login",
                            1,
                            "login canceled by user"
                        )
                    e.getMenuWebview().executeCallbackOnError(stringExtra, warningResponse)
                }
            }
            21 -> {
                val e: MyAccountFragment = target as MyAccountFragment
                val result: ActivityResult = o as ActivityResult
                Objects.requireNonNull(e)
                // Any non-OK result posts RetryRunnable with code 19 to the main thread and skips
                // the refresh below.
                if (result.getResultCode() != -1) {
                    Handler(Looper.getMainLooper()).post(
                        RetryRunnable(
                            e,
                            19
                        )
                    )
                    return
                }
                // On success both the menu and the user data are reloaded. The customer presenter
                // is cast from the lazy value to CustomerPresenter.
                e.getPresenter().refreshMenu()
                val presenter =
                    e.customerPresenter.getValue()
                (presenter as CustomerPresenter).loadUserData()
            }
            23 -> {
                val e: VideoPageFragment = target as VideoPageFragment
                val result: ActivityResult = o as ActivityResult
                val w: Int = VideoPageFragment.ZERO_INT
                val positionListener: Function1<Int?, Unit?> = e.positionListener
                val data: Intent? = result.getData()
                // The result code is not checked. A missing intent or extra reports position 0 to
                // the listener.
                positionListener.invoke(
                    Integer.valueOf(data?.getIntExtra("currentItemPosition", 0) ?: 0)
                )
            }
            else -> {
                // Also reached by any kind not matched above, so an unexpected kind casts target
                // to this activity.
                val e: BelvaTiaActivity = target as BelvaTiaActivity
                val result: ActivityResult = o as ActivityResult
                val o: Int = BelvaTiaActivity.REQUEST_CODE
                Objects.requireNonNull(e)
                // A non-OK result closes the screen. On success the four review extras are passed
                // on, each defaulting to an empty string when absent.
                if (result.getResultCode() != -1) {
                    e.finish()
                } else {
                    val s: String = result.getData()?.getStringExtra("REVIEW_ID_EXTRA") ?: ""
                    val s2: String =
                        result.getData()?.getStringExtra("PRODUCT_CODE_EXTRA") ?: ""
                    val s3: String =
                        result.getData()?.getStringExtra("PRODUCT_NAME_EXTRA") ?: ""
                    e.onReviewResult(
                        s, s2, s3,
                        result.getData()?.getStringExtra("REVIEW_SOURCE_EXTRA") ?: ""
                    )
                }
            }
        }
    }
    // Parses a binary model file into named float matrices and renames the keys through
    // RuleSet.keyMapping. It then builds a RuleSet and, for each rule config in target, downloads
    // that config's rule file or loads it straight away. If any stage fails, nothing is loaded and
    // no callback runs.
    override fun loadRulesFromFile(file: File) {
        val e = target as List<RuleManager.RuleConfig>
        val a:RuleSet = RuleSet.instance

        var map: Map<String, RuleMatrix>? = null
        // When the guard reports RuleCache disabled, parsing is skipped, map stays null and the
        // method ends without touching any config.
        val b:Boolean = ReflectionGuard.isDisabled(RuleCache::class.java)

        if (!b) {
            try {
                val fileInputStream = FileInputStream(file)
                // available() on a fresh FileInputStream is used as the whole file length, which
                // readFully then expects to fill.
                val size: Int = fileInputStream.available()
                val dataInputStream = DataInputStream(fileInputStream)
                val a2 = ByteArray(size)
                dataInputStream.readFully(a2)
                dataInputStream.close()
                val n: Int = size
                // layout: little-endian header length, JSON header of tensor shapes, then the float data
                if (n >= 4) {
                    val wrap = ByteBuffer.wrap(a2, 0, 4)
                    wrap.order(ByteOrder.LITTLE_ENDIAN)
                    val n2: Int = wrap.getInt()
                    val n3 = n2 + 4
                    if (n >= n3) {
                        val jsonObject =
                            JSONObject(String(a2, 4, n2, Charsets.UTF_8))
                        // An empty header object makes names() return null. The resulting
                        // exception is caught below, leaving map null.
                        val names: JSONArray? = jsonObject.names()
                        val length: Int = names!!.length()
                        val tensorNames = arrayOfNulls<String>(length)
                        var i = 0
                        while (i < length) {
                            tensorNames[i] = names.getString(i)
                            ++i
                        }
                        // Tensors are read in sorted name order, so the data section must store
                        // them in that same order for the running offset n5 to line up.
                        if (length > 1) {
                            Arrays.sort(tensorNames)
                        }
                        var map3:MutableMap<String, RuleMatrix> =
                            HashMap<String, RuleMatrix>()
                        var tensorIndex = 0
                        var n5 = n3
                        // a tensor running past the end of the file invalidates the whole model
                        var truncated = false
                        while (tensorIndex < length) {
                            val s = tensorNames[tensorIndex]
                            if (s != null) {
                                val jsonArray = jsonObject.getJSONArray(s)
                                val length2: Int = jsonArray.length()
                                val a4 = IntArray(length2)
                                // The element count is the product of the shape. Example: shape
                                // [3, 4] gives 12 floats, which take 48 bytes. An empty shape
                                // gives 1.
                                var n6 = 1
                                for (j in 0 until length2) {
                                    a4[j] = jsonArray.getInt(j)
                                    n6 *= a4[j]
                                }
                                val n7 = n6 * 4
                                val n8 = n5 + n7
                                // n8 is where this tensor's bytes would end. Going past the file
                                // length aborts the loop, and the whole map is discarded below.
                                if (n8 > n) {
                                    truncated = true
                                    break
                                }
                                val wrap2 = ByteBuffer.wrap(a2, n5, n7)
                                wrap2.order(ByteOrder.LITTLE_ENDIAN)
                                val b2 = RuleMatrix(a4)
                                // Copies n6 little-endian floats into the matrix's data array,
                                // which RuleMatrix sizes from the shape a4.
                                wrap2.asFloatBuffer().get(b2.data, 0, n6)
                                map3.put(s, b2)
                                n5 = n8
                            }
                            ++tensorIndex
                        }
                        // Only a fully read set of tensors is published. A partial one leaves map
                        // null.
                        if (!truncated) {
                            map = map3
                        }
                    }
                }


            } catch (u: Exception) {

            } catch (t: Throwable) {
                // Non-Exception throwables go to the guard for RuleCache instead.
                ReflectionGuard.handleThrowable(t, RuleCache::class.java)
            }
        }
        var list: Map<String, RuleMatrix>? = null
        if (map != null) {
            val renamed = HashMap<String, RuleMatrix>()
            var ex: Map<String, String>? = null

            // If RuleSet is disabled or reading keyMapping throws, ex stays null and every key
            // keeps its original name.
            val b0 = ReflectionGuard.isDisabled(RuleSet::class.java)

            if (!b0) {
                try {
                    ex = RuleSet.keyMapping
                } catch (t: Throwable) {
                    ReflectionGuard.handleThrowable(t, RuleSet::class.java)
                }
            }

            var missing = false
            // Keys found in the mapping are replaced and other keys are kept. Example: mapping
            // {"w0": "dense1"} turns "w0" into "dense1" and leaves "b0" as it is.
            for ((key, value) in map) {
                var s2: String? = key

                if (ex != null && ex.containsKey(key)) {
                    s2 = ex[key]
                    // A key mapped to null abandons the whole renamed map, so no RuleSet is built.
                    if (s2 == null) {
                        missing = true
                        break
                    }
                }

                // If two keys map to the same name, the later one in the map's iteration order
                // wins.
                renamed[s2] = value
            }

            if (!missing) {
                list = renamed
            }
        }

        var l: RuleSet? = null;
        if (list != null) {
            try
            {
                // A constructor exception leaves l null, so no config is processed.
                l = RuleSet(list, null);
            }
            catch (ex2: Exception) {

            }
        }

        if (l != null) {
            // Each config gets a file name built from its prefix, an underscore, its id and
            // "_rule", under the rules directory.
            for (n10 in e) {
                val name:String = RegexMatcher.joinName(
                    StringBuilder().append(n10.prefix).append('_'),
                    n10.id, "_rule"
                )
                val c = n10.url
                val d =
                    RuleCallback(n10, l, 0)
                val file2 = File(RuleCache.rulesDirectory(), name)
                // The file is downloaded only when the config has a URL and no file exists yet.
                // Otherwise d reads file2 directly, whether or not it exists.
                if (c != null && !file2.exists()) {
                    RulesDownloader(c,file2,
                        d
                    ).execute(*arrayOf<String>())
                } else {
                    d.loadRulesFromFile(file2)
                }
            }
        }
    }
    // Sends a recommendation click event built from the clicked product, then reports the click to
    // the recommendation use case with a UTC timestamp.
    override fun onProductClick(
        searchOption: String?,
        trackingInfo: ProductTrackingInfo,
        searchTerm: String,
        listItem: ProductItemViewModel,
        clickAction: Int,
        variant: Int,
        flag: Long
    ) {
        val e_:RecommendationView = target as RecommendationView
        val a:Int = RecommendationView.defaultOrientation
        Objects.requireNonNull(e_)
        val a_ = ProductTrackingInfo.HOME
        val s3: String
        val s4: String
        // Reference equality with HOME selects the category and page type. Every other tracking
        // info is reported as a product-page showcase with an empty page type.
        if (trackingInfo !== a_) {
            s3 = "produto:nordalia:vitrine"
            s4 = ""
        } else {
            s3 = "home:nordalia:vitrine"
            s4 = "home"
        }
        val s5 = AnalyticsKeys.adSlotKey(
            searchOption.orEmpty(), clickAction, variant
        )
        val s6 = AnalyticsKeys.showcaseKey(
            false,
            searchOption.orEmpty(), null, false
        )
        // The long flag is sent as its decimal string in the event label slot.
        val s7 = flag.toString()
        val j2_: ProductAnalyticsEvent = ProductAnalyticsEvent(s3, "click", s5, s6, s7, s4)
        val s8 = AnalyticsKeys.priceKey(
            listItem.getListPrice().toPrice(),
            listItem.getSalePrice().toPrice()
        )
        val s9 = AnalyticsKeys.availabilityKey(
            listItem.getReviewCount(),
            listItem.getRating()
        )
        val s10: String =
            if (listItem.getFreeShippingEnable()) "frete-gratis" else ""
        val stamp: List<Stamp> = listItem.getStamps()
        val stamp2: List<Stamp> = listItem.getStamps()
        val collectionSizeOf = CollectionUtils.collectionSizeOf(stamp2, 10)
        val list2 = ArrayList<String>(collectionSizeOf)
        // Each stamp name is normalized and collected for the tags key. The same stamps are also
        // split into six lists by distributeStamps below.
        val iterator = stamp2.iterator()
        while (iterator.hasNext()) {
            list2.add(
                (
                        iterator.next() as Stamp
                        ).getName().normalize()
            )
        }
        // The formatted discount feeds both the tags key and its own item field.
        val discountPercent: String = AnalyticsKeys.discountPercent(listItem.getDiscountPercent())
        val s12: String =
            AnalyticsKeys.tagsKey(discountPercent, list2, s10)
        val s13: String = AnalyticsKeys.paymentPromoKey(
            listItem.getPaymentPromoType(),
            listItem.getInstallments().getNumberOfInstallments(),
            listItem.getInstallments().getInstallmentAmountInCents(),
            listItem.getInstallments().getFullPriceInCents()
        )
        // Falls back to the list price when the sale price is zero or negative. Example: sale 0
        // and list 199 give 199.0, which is also sent truncated to int as the item price.
        j2_.salePrice =
            (if (listItem.getSalePrice() > 0) listItem.getSalePrice() else listItem.getListPrice()).toDouble()
        val list3 = ArrayList<String>()
        val list4 = ArrayList<String>()
        val list5 = ArrayList<String>()
        val list6 = ArrayList<String>()
        val list7 = ArrayList<String>()
        val list8 = ArrayList<String>()
        // Fills the six lists from the stamps using the name, type and visibility keys. They are
        // sent as ArrayList.toString text such as "[a, b]" in the last six item fields.
        j2_.distributeStamps(
            stamp,
            StampNameKey.instance,
            StampTypeKey.instance,
            StampVisibleKey.instance,
            list3,
            list4,
            list5,
            list6,
            list7,
            list8
        )
        // The event always carries exactly one item, describing the clicked product.
        val items: List<ItemsList> =
            ArrayListUtilsKt.toArrayList(
                ItemsList(
                    listItem.getTitle(),
                    listItem.getCategory(),
                    null,
                    listItem.getBrand(),
                    listItem.getCode(),
                    j2_.salePrice.toInt(),
                    listItem.getDiscountPrice().toPrice(),
                    null,
                    null,
                    null,
                    s8,
                    s13,
                    null,
                    searchOption.orEmpty(),
                    s9,
                    "",
                    s12,
                    "",
                    "",
                    listItem.getCode(),
                    "",
                    "",
                    "",
                    listItem.getRating().toString(),
                    "",
                    discountPercent,
                    listItem.getSellerId(),
                    null,
                    "",
                    "",
                    "",
                    "",
                    searchOption.orEmpty(),
                    "",
                    "",
                    "",
                    listItem.getSellerId(),
                    "",
                    "alg:nordalia",
                    "nordalia",
                    searchOption.orEmpty(),
                    "",
                    "",
                    "",
                    "",
                    s12,
                    "",
                    s9,
                    "",
                    s8,
                    "",
                    "",
                    list3.toString(),
                    list4.toString(),
                    list5.toString(),
                    list6.toString(),
                    list7.toString(),
                    list8.toString()
                )
            )
        // The same item list is stored on the event and sent in the dispatch payload, so both hold
        // identical items.
        j2_.items = items
        JavaWrapperSendAnalytics.sendRecommendationClickItem(
            DispatchProductAnalytics(
                j2_.eventCategory,
                j2_.eventAction,
                j2_.eventLabel,
                j2_.itemListName,
                j2_.salePrice,
                j2_.currencyCode,
                "",
                items,
                j2_.timestamp,
                j2_.pageType
            )
        )
        // The timestamp is the UTC date and UTC time joined by a single space.
        e_.getRecommendationUseCase().getValue().trackClick(
            searchOption,
            trackingInfo,
            listItem.getCode(),
            searchTerm,
            clickAction,
            variant,
            java.lang.String.valueOf(
                """${DateUtils2.currentDateUtc()}""" + """ ${DateUtils2.currentTimeUtc()}"""
            )
        )
    }
    // Completes a remote config task according to kind. Kind 7 releases a waiting thread and
    // returns null. Kind 8 runs the target and returns a completed task. Any other kind treats
    // target as FirebaseRemoteConfig and handles activation, returning true or false.
    override fun onConfigFetchComplete(task:Task<*>) : Any? {
        when (kind) {
            7 -> {
                val e = target as CountDownLatch
                ExecutorHolder.executor
                // Counting down lets a thread blocked in await() on this latch continue.
                e.countDown()

            }
            8 -> {
                val e: Runnable = target as Runnable
                e.run()
                return TaskHelper.completedTask(null)
            }
            else -> {
                val e = target as FirebaseRemoteConfig
                Objects.requireNonNull(e)
                // A failed task returns false before any cache or file is cleared.
                if (!task.isSuccessful) return false
                val configCache:ConfigCache = e.c
                // The cached task is replaced by a completed empty one and the storage file is
                // deleted, each under its own object's lock, so concurrent readers see consistent
                // state.
                synchronized(configCache) {
                    configCache.cachedTask = TaskHelper.completedTask(null)
                }

                val configStorage:ConfigStorage = configCache.storage
                synchronized(configStorage) {
                    configStorage.context.deleteFile(configStorage.fileName)
                }
                val configContainer: com.google.firebase.remoteconfig.internal.b_2? =
                    task.k() as com.google.firebase.remoteconfig.internal.b_2?
                if (configContainer != null) {
                    val ex: JSONArray = configContainer.d
                    // ABT experiments update only when that component is present. JSON and ABT
                    // failures are logged and do not stop rollout publishing.
                    if (e.a != null) {
                        try {
                            e.a.e(
                                FirebaseRemoteConfig.h(
                                ex))
                        } catch (je: JSONException) {
                            Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", je)
                        } catch (ex2: AbtException) {
                            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", ex2)
                        }
                    }
                    val rolloutsPublisher:RolloutsPublisher = e.k!!
                    Objects.requireNonNull(rolloutsPublisher)
                    try {
                        // The rollouts state is parsed once and then delivered to each listener on
                        // the publisher's executor. A parse failure is logged and skips all
                        // listeners.
                        val parse:RolloutsState = rolloutsPublisher.parser.parse(configContainer)
                        for (listener:RolloutsListener in rolloutsPublisher.listeners) {
                            rolloutsPublisher.executor.execute(SlideUpRunnable(listener,parse, 22))
                        }
                    } catch (ex3: FirebaseRemoteConfigException) {
                        Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", ex3)
                    }
                } else {
                    Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                }
                // true is returned for a successful task even when the activated container was
                // null.
                return true
            }
        }
        return null
    }
    // Pull-to-refresh simply asks the notification presenter to reload.
    override fun onRefresh() {
        val e:NotificationFragment = target as NotificationFragment
        e.presenter.getValue().refresh()
    }
    // Forwards a task failure to the MaybeEmitter target as an error.
    override fun onFailure(e:Exception) {
        val e_:MaybeEmitter<*> = target as MaybeEmitter<Any>
        e_.onError(e)
        e_.onComplete()
    }
    // Loads cluster ids on the service's schedulers, maps a success through ClusterIdsMapper and
    // sends an error to ClusterIdsErrorHandler. Either way, the emitter completes after
    // termination. The empty error consumer stops an already handled error from reaching
    // RxJavaPlugins' global error handler.
    override fun subscribe(emitter:CompletableEmitter) {
        val e:ClusterIdsService = target as ClusterIdsService
        e.repository.load().compose(
            SingleTransformerDispatcher(ApplySchedulerFunction(e.schedulerStrategies), 4)).doOnSuccess(
            FallbackConsumer(ClusterIdsMapper(e), 13)
        ).doOnError(
            ConsumerDispatcher(ClusterIdsErrorHandler(e), 6)
        ).doAfterTerminate(CompletableActionRouter(emitter, 1)).subscribe({ }, { })
    }
    // Decides whether a campaign list is still fresh. A nonzero expirationTime is valid only while
    // now is before it. With no expiration set, it falls back to the cache file's age.
    override fun test(o:Any) : Boolean {
        val e:FiamCampaignFilter = target as FiamCampaignFilter
        val e_:CampaignList = o as CampaignList
        Objects.requireNonNull(e)
        val l:Long = e_.expirationTime
        val l2:Long = e.clock.now()
        val file = File(e.context.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
        var b:Boolean = false
        if (l != 0L) {
            if (l2 < l) {
                b = true
            }
            return b
        }
        // With no expiration and no cache file, the list counts as fresh.
        if (!file.exists()) {
            return true
        }
        // The list stays fresh for one day after the file was last modified. Example: modified at
        // T, now at T plus 23 hours is true and T plus 25 hours is false.
        if (l2 < file.lastModified() + TimeUnit.DAYS.toMillis(1L)) {
            b = true
        }
        return b
    }
    // Returns whatever the campaign loader loads.
    override fun execute() : Any? {
        val e:CampaignLoader = target as CampaignLoader
        return e.load()
    }
    // Runs once the marketing SDK is ready. Kind 15 hands the target remote message to the SDK,
    // and every other kind sets the target string, which may be null, as the contact key.
    override fun ready(sdk:SFMCSdk) {
        val d:Int = kind
        when (d) {
            15 -> {
                SalesForceConfig.handleMessageOnSdk(target as RemoteMessage, sdk)

            }
            else -> {
                SalesForceConfig.updateContactKeyOnSdk(target as String?, sdk)
                return
            }
        }
    }
}
