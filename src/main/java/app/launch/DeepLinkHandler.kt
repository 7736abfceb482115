/*
 * Routes an incoming link to a screen by turning web links into the app's own deep-link form,
 * splitting that form into a screen type and target, and handing both to the view. handleLink is
 * the entry for raw links. It rewrites web links that match the universal-link pattern through
 * linkTypeMap, tries the path, query and unknown-link resolvers on web links that do not match,
 * and passes non-web links straight to openDeepLink. Affiliate handling (processAffiliate, then
 * tryValidateNetProRule when that throws) falls back to handleLink. Startup readiness is tracked
 * by flags that tryFinish checks before it runs onReadyCallback.
 */
package app.launch

import android.content.Context
import android.content.pm.PackageManager
import android.net.UrlQuerySanitizer
import android.os.Handler
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.cluster.JobCreatorManager
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.core.util.createSuffixFriendly
import br.com.talbetra.core.util.createSuffixItem
import br.com.talbetra.core.util.createSuffixQueries
import br.com.talbetra.core.util.createSuffixSubHome
import br.com.talbetra.core.util.createUri
import br.com.talbetra.core.util.filterQueryParams
import br.com.talbetra.core.util.getCampaignInQueryString
import br.com.talbetra.core.util.getQueryFromUniversalLink
import br.com.talbetra.core.util.subItem
import br.com.talbetra.core.util.transformStringToQueryStringObject
import br.com.talbetra.domain.affiliate.SaveAffiliateUseCase
import br.com.talbetra.domain.affiliate.ValidateAffiliateUseCase
import br.com.talbetra.domain.affiliate.ValidateNetProRuleUseCase
import br.com.talbetra.domain.config.GetLocalStoreConfigUseCase
import br.com.talbetra.domain.requestcredentials.GetRequestCredentialsUseCase
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.feature_report_review.presentation.CompletableActionRouter
import br.com.talbetra.feature_report_review.presentation.CompletableDispatcher
import br.com.talbetra.model.domain.affiliate.AffiliateDomain
import br.com.talbetra.remoteconfig.RemoteConfig
import br.com.talbetra.uicomponents.text.TextUtils
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomManager
import com.shoestock.R
import pellenia.SchedulerTransformer
import dalvik.system.DexClassLoader
import callback.CallbackFactory
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.net.URI
import java.util.Locale
import java.util.regex.Pattern
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.repository.Repository
import app.util.CustomerPreferences
import nordalia.repository.NordaLiaRepository
import splash.analytics.LinkTrackerRepository
import timber.log.Timber
import app.shorturl.ShortUrlResolver
import featuretoggle.ClearCacheUseCase
import app.link.LinkPathResolver
import app.link.LinkQueryParser
import app.link.UnknownLinkResolver
import app.login.ShowPopupAction

/**
 * Every dependency is injected, and the view is used on every exit path to redirect and then close
 * all screens.
 */
class DeepLinkHandler(
    @JvmField var view: DeepLinkView,
    val remoteConfig: RemoteConfig,
    var shortUrlResolver: ShortUrlResolver,
    @JvmField var schedulers: SchedulerStrategies,
    var unknownLinkResolver: UnknownLinkResolver,
    var linkPathResolver: LinkPathResolver,
    var linkQueryResolver: LinkQueryParser,
    val clearCacheUseCase: ClearCacheUseCase,
    var getLocalStoreConfigUseCase: GetLocalStoreConfigUseCase,
    var validateAffiliateUseCase: ValidateAffiliateUseCase,
    @JvmField var saveAffiliateUseCase: SaveAffiliateUseCase,
    var affiliateTracker: NordaLiaRepository,
    var validateNetProRuleUseCase: ValidateNetProRuleUseCase,
    @JvmField var repository: Repository,
    @JvmField var getRequestCredentialsUseCase: GetRequestCredentialsUseCase,
    @JvmField var linkTrackerRepository: LinkTrackerRepository,
    @JvmField var logger: LoggerWrap,
    @JvmField var virtualDressingRoomManager: VirtualDressingRoomManager,
    var toggleRepository: ToggleRepository,
    var prefs: Prefs_,
) {
    /**
     * Must be assigned before tryFinish can reach its final step, or reading this lateinit
     * property throws.
     */
    lateinit var onReadyCallback: () -> Unit

    /**
     * tryFinish returns early until this, userLoaded and campaignLoaded are all true.
     */
    @JvmField var storeConfigLoaded = false
    @JvmField var userLoaded = false
    /**
     * Set once by markHandled and never reset, so the ready callback can fire on each later
     * tryFinish call.
     */
    @JvmField var deepLinkHandled = false
    @JvmField var campaignLoaded = false

    /**
     * Holds the short-URL and cache-clearing subscriptions started here.
     */
    @JvmField var disposables = CompositeDisposable()

    // Maps universal link paths to deep link screen types
    var linkTypeMap = HashMap<String, String>(14)
    var appLabel: String? = null

    /**
     * Several paths share one type: "p" and "pdp" give "p", and "orders", "account" and
     * "new-account" all give "o".
     */
    init {
        linkTypeMap["p"] = "p"
        linkTypeMap["pdp"] = "p"
        linkTypeMap["lst"] = "l"
        linkTypeMap["lst-app"] = "l"
        linkTypeMap["orders"] = "o"
        linkTypeMap["order"] = "od"
        linkTypeMap["busca"] = "b"
        linkTypeMap["busca-app"] = "b"
        linkTypeMap["account"] = "o"
        linkTypeMap["new-account"] = "o"
        linkTypeMap["reset-password"] = "rp"
        linkTypeMap["institucional"] = "institucional"
        linkTypeMap["landing"] = "landing"
        linkTypeMap["cupom"] = "cupom"
        linkTypeMap["customer-area"] = "customer-area"
        linkTypeMap["order-reviews"] = "or"
        linkTypeMap["seu-ritmo"] = "seu-ritmo"
        linkTypeMap["personal-info"] = "customer-area"
    }

    fun handleLink(uri: String) {
        var url = uri
        if (CustomerPreferences.isHttpUrl(url)) {
            // For the search link, every "?" becomes "&" before the link segment is swapped, so
            // the query reads as a continuation of the path.
            if (url.contains(view.context.getString(R.string.universal_search_link))) {
                url = url
                    .replace("?", "&")
                    .replace(view.context.getString(R.string.universal_search_link), view.context.getString(R.string.new_universal_search_link))
            }

            // The pattern comes from a string resource. Group 3 is read as the language, group 4
            // as the path and group 5 as the query.
            val matcher = Pattern.compile(view.context.getString(R.string.universal_links_regex)).matcher(url)
            if (matcher.find()) {
                var linkPath = matcher.group(4)
                // Branch order matters: "customer-area/orders/order" must be tested before
                // "customer-area/orders", which it contains. Any other path loses every "/" and
                // "?", so "/lst-app/" becomes "lst-app".
                linkPath = when {
                    TextUtils.isNullOrEmpty(linkPath) -> ""
                    linkPath.contains("cupom") -> linkPath
                    linkPath.contains("customer-area/orders/order") -> linkPath.replace(linkPath, "order")
                    linkPath.contains("customer-area/orders") -> linkPath.replace(linkPath, "orders")
                    linkPath.contains("customer-area/personal-info") -> linkPath.replace(linkPath, "customer-area")
                    else -> linkPath.replace("/", "").replace("?", "")
                }

                // A path missing from linkTypeMap gives an empty type, which sends the user to the
                // empty redirect below.
                val linkType = linkTypeMap[linkPath] ?: ""
                val language = matcher.group(3)
                val queryParam = matcher.group(5)

                if (!TextUtils.isNullOrEmpty(linkType)) {
                    val deepLinkUrl = buildString {
                        append(view.context.getString(R.string.deep_link_scheme))
                        append("://")
                        append(if (TextUtils.isNullOrEmpty(language)) "BR".lowercase() else language)
                        append("/")
                        // Coupon links get "-" plus the lowercased app label added to the type,
                        // which matches the coupon branch in openDeepLink.
                        if (linkType.contains("cupom")) {
                            appLabel = view.context.getString(R.string.app_label).lowercase(Locale.getDefault())
                            append(linkType)
                            append("-")
                            append(appLabel)
                            append("/")
                        } else {
                            append(linkType)
                            append("/")
                        }
                        if (linkType == "b") {
                            append("search")
                        }
                        // The query is appended only while appLabel is null or empty, so a coupon
                        // link built here never carries it.
                        if (!TextUtils.isNullOrEmpty(queryParam) && TextUtils.isNullOrEmpty(appLabel)) {
                            append(queryParam)
                        } else {
                            append("")
                        }
                    }
                    openDeepLink(deepLinkUrl)
                } else {
                    view.clearAndRedirect("", "")
                    view.closeAllScreens()
                }
            } else {
                // Used when the link does not match the universal pattern. A non-empty path result
                // is shown as a "p" screen, and the link's campaign is saved first in both
                // branches.
                val linkPathData = linkPathResolver.execute(url)
                if (linkPathData.isEmpty()) {
                    val subLinkData = linkQueryResolver.execute(url)
                    saveCampaign(subLinkData)
                    val unknownLink = unknownLinkResolver.execute(url)
                    if (unknownLink.isEmpty()) {
                        // An empty argument makes processAffiliate take its empty-link branch,
                        // which redirects to the empty target.
                        processAffiliate("")
                    } else {
                        JavaWrapperSendAnalytics.faSendUnknownLink(unknownLink)
                        // Resolved asynchronously; the result and any error go to the consumer
                        // objects, and the subscription is kept in disposables.
                        val disposable = shortUrlResolver.resolve(unknownLink)
                            .compose(SchedulerTransformer(this, 2))
                            .subscribe(ResponseConsumer(this, 1), ErrorConsumer(this, 1))
                        disposables.add(disposable)
                    }
                } else {
                    val subLinkData = linkQueryResolver.execute(url)
                    saveCampaign(subLinkData)
                    view.clearAndRedirect(linkPathData, "p")
                    view.closeAllScreens()
                }
            }
        } else {
            openDeepLink(url)
        }
    }

    /**
     * The campaign from the query is saved before navigation on every path except an unparseable
     * URI.
     */
    fun openDeepLink(url: String) {
        val uri: URI? = url.createUri()
        if (null == uri) {
            view.clearAndRedirect("", "")
            view.closeAllScreens()
            return
        }

        val queryData = uri.query.transformStringToQueryStringObject()
        saveCampaign(queryData)
        val type = uri.subItem()

        // Product links receive the full query data; every other type uses the filtered list.
        if (type == "p") {
            navigate(uri.createSuffixItem(queryData), type)
            return
        }

        val filteredQueryData = queryData.filterQueryParams()
        val link = when {
            type == "friendly" -> uri.createSuffixFriendly(filteredQueryData)
            type == "landing" -> uri.createSuffixSubHome(filteredQueryData)
            type == "cupom-".plus(view.context.getString(R.string.app_label).lowercase(Locale.getDefault())) -> uri.createSuffixItem(filteredQueryData)
            type == "or" -> uri.createSuffixQueries(filteredQueryData)
            type == "seu-ritmo" -> uri.createSuffixItem(filteredQueryData)
            else -> uri.createSuffixItem(filteredQueryData)
        }

        navigate(link, type)
    }

    /**
     * allowUnregisteredParamaters lets the sanitizer keep any query name; otherwise only
     * registered names would be read. A missing parameter becomes "", except the source, which
     * falls back to the storeId resource.
     */
    fun buildAffiliate(uri: String): AffiliateDomain {
        val sanitizer = UrlQuerySanitizer()
        sanitizer.allowUnregisteredParamaters = true
        sanitizer.parseUrl(uri)
        return AffiliateDomain(
            if (sanitizer.hasParameter("gclid")) sanitizer.getValue("gclid") else "",
            if (sanitizer.hasParameter("utm_campaign")) sanitizer.getValue("utm_campaign") else "",
            if (sanitizer.hasParameter("utm_term")) sanitizer.getValue("utm_term") else "",
            if (sanitizer.hasParameter("utm_source")) sanitizer.getValue("utm_source") else view.context.getString(R.string.storeId),
            if (sanitizer.hasParameter("ranSiteID")) sanitizer.getValue("ranSiteID") else ""
        ).apply {
            utmNsApp = uri.getQueryFromUniversalLink()
        }
    }

    /**
     * Config loading sits inside the try too, so a config failure also falls back to
     * tryValidateNetProRule, which itself falls back to handleLink.
     */
    fun processAffiliate(link: String?) {
        if (!link.isNullOrEmpty()) {
            view.onNotificationReceived(link)
            val affiliate = buildAffiliate(link)
            // The source is saved before validation, so it is stored even if validation throws.
            affiliateTracker.saveAffiliateSource(affiliate.source)
            try {
                validateAffiliateUseCase.invoke(
                    getLocalStoreConfigUseCase.invoke().configuration.app.nsaf.defaultExpirationDays,
                    AffiliateCheckFunction(this, affiliate, link)
                )
            } catch (e: Exception) {
                Timber.e(e)
                tryValidateNetProRule(link)
            }
        } else {
            view.clearAndRedirect("", "")
            view.closeAllScreens()
        }
    }

    fun navigate(link: String, uiType: String) {
        view.clearAndRedirect(link, uiType)
        view.closeAllScreens()
    }

    /**
     * A UUID containing "_anonymous" is also stored as the anonymous UUID, in addition to the
     * plain UUID save.
     */
    fun saveUuidAndTrack(returnNewUUID: String, track: String) {
        repository.saveUUID(returnNewUUID)
        repository.saveTrack(track)
        if (returnNewUUID.contains("_anonymous")) {
            repository.saveAnonymousUUID(returnNewUUID)
        }
    }

    /**
     * Guarded so that a repeated call, such as the delayed one from tryFinish after an earlier
     * mark, does not call tryFinish a second time.
     */
    fun markHandled() {
        if (!deepLinkHandled) {
            deepLinkHandled = true
            tryFinish()
        }
    }

    /**
     * An empty campaign name leaves the current campaign unchanged.
     */
    fun saveCampaign(queryData: List<Pair<String, String>>) {
        val name = queryData.getCampaignInQueryString()
        if (name == "") return
        CurrentCampaign.getInstance().setCurrentCampaign(name)
    }

    @JvmField val onCompleteAction = ShowPopupAction(this, 5)

    /**
     * When the rule check throws, the link is routed as an ordinary link through handleLink.
     */
    fun tryValidateNetProRule(link: String) {
        try {
            validateNetProRuleUseCase.execute(
                link,
                CallbackFactory(this, 3)
            )
        } catch (e: Exception) {
            Timber.e(e)
            handleLink(link)
        }
    }

    fun checkRootAndLog(context: Context) {
        // Reports Xposed installation details when root detection is enabled
        if (toggleRepository.detectRootToggle()) {
            // Stays false when the package is missing, because NameNotFoundException is caught and
            // ignored.
            var isXposedInstalled = false
            try {
                context.packageManager.getApplicationInfo("de.robv.android.xposed.installer", 0).enabled.let {
                    isXposedInstalled = it
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }

            if (isXposedInstalled) {
                // Loads the bridge jar into a private "dex" directory and reads its version by
                // reflection. Any failure, or a missing jar, gives null, which is logged as
                // "null".
                val version: Int? = try {
                    File("/system/framework/XposedBridge.jar")
                        .takeIf { it.exists() }
                        ?.let {
                            val dexOptDir = context.getDir("dex", Context.MODE_PRIVATE)
                            val classLoader = DexClassLoader(
                                it.path,
                                dexOptDir.path,
                                null,
                                ClassLoader.getSystemClassLoader()
                            )

                            val xposedBridge = classLoader.loadClass("de.robv.android.xposed.XposedBridge")
                            val getXposedVersion = xposedBridge.getDeclaredMethod("getXposedVersion").apply {
                                if (!isAccessible) isAccessible = true
                            }
                            getXposedVersion.invoke(null) as Int
                        }
                } catch (e: Exception) {
                    null
                }

                val installPackages = context.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
                // Modules are installed packages whose metadata has an "xposedmodule" key;
                // packages without metadata are skipped.
                val xposedModules = installPackages.filter { packageInfo ->
                    packageInfo.applicationInfo.metaData?.run { containsKey("xposedmodule") } == true
                }
                val modules = xposedModules.map { it.packageName }

                // Looks at the current call stack: a bridge frame above this method means hooking
                // is active in this process.
                val xposedFrame = Throwable().stackTrace.find { it?.className?.contains("de.robv.android.xposed.XposedBridge") == true }
                val active = null != xposedFrame

                val exception =
                    Exception("ROOT_XPOSED Version: $version packages installed: $modules is active? $active")
                Timber.e(exception)
            }
        }

        // Runs whether or not the root toggle is on. On error, the view is told about rooted
        // devices using the remote-config flag.
        val clearCacheDisposable = clearCacheUseCase.execute()
            .compose(CompletableDispatcher(schedulers, 3))
            .subscribe(CompletableActionRouter(this, 2), { view.handleRootedDevice(remoteConfig.deviceRooted()) })
        disposables.add(clearCacheDisposable)
    }

    fun updateClusterJob() {
        // A disabled toggle cancels any scheduled job. A missing access token leaves the job as it
        // is.
        if (!toggleRepository.cluster()) {
            JobCreatorManager.cancelClusterJob()
            return
        }

        if (TextUtils.isNullOrEmpty(prefs.accessToken().getOr(null))) {
            return
        }

        // The !! throws if the store config has not been loaded yet.
        val clusterConfig = CustomApplication.getInstance().storeConfig!!.configuration.app.clusterConfig
        // No job starts when the delay is null. toLong truncates any fractional hours.
        clusterConfig?.clusterDelayInHours?.let {
            JobCreatorManager.startClusterJob(it.toLong())
        }
    }

    /**
     * Needs all three load flags. The first pass with a pending view deep link waits 2000 ms and
     * then calls markHandled, which sets deepLinkHandled and calls back here to invoke
     * onReadyCallback.
     */
    fun tryFinish() {
        if (!storeConfigLoaded || !userLoaded || !campaignLoaded) return

        if (deepLinkHandled) {
            onReadyCallback.invoke()
        } else {
            if (view.hasDeepLink()) {
                Handler().postDelayed({ markHandled() }, 2000)
            } else {
                markHandled()
            }
        }
    }

    fun handleStartup(link: String?) {
        if (!link.isNullOrEmpty()) {
            processAffiliate(link)
            return
        }

        // An unset first-access preference counts as first access.
        val isFirstAccess = prefs.fistAccess().getOr(true)
        val hasAccessToken = TextUtils.isNotNullOrEmpty(prefs.accessToken().getOr(null))

        // This branch is reached only with a null or empty link, so the else call to
        // processAffiliate always takes its empty-link redirect.
        if (isFirstAccess && !hasAccessToken && toggleRepository.bravoVelToggle()) {
            view.openBravoVel()
        } else {
            processAffiliate(link)
        }
    }
}
