/*
 * Shows the coupon web page and turns the page's "navigationTo" messages into in-app navigation.
 * onStart sets up the host activity's toolbar, starts the presenter, subscribes to messages and
 * then loads the coupon URL. handleMessage splits the message path into a route key and a suffix,
 * stores any campaign it finds, and sends the user to search, a landing page, a list, a product or
 * home. getScreenView builds analytics parameters from stored user data and the current campaign.
 */
package talbetra.com.napps.couponpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import br.com.talbetra.core.getGenderAlias
import br.com.talbetra.core.getRegisterTypeAlias
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.core.util.createSuffixItemWithSlash
import br.com.talbetra.core.util.filterQueryParams
import br.com.talbetra.core.util.getCampaignInQueryString
import br.com.talbetra.core.util.transformStringToQueryStringObject
import br.com.talbetra.feature_logger.logger.HandlerLogger
import br.com.talbetra.user.UserRepository
import br.com.talbetra.util.handlerDeepLinkPath
import com.example.feature_webview.model.WebViewMessageRequest
import com.example.feature_webview.services.model.ScreenViewFromWebviewModel
import com.shoestock.R
import databinding.FragmentCouponPageBinding
import java.net.URI
import java.net.URISyntaxException
import logging.LogTags
import app.deeplink2.navigate
import app.deeplink2.navigateToCouponProductList
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.model.database.Prefs_
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.util.CustomerPreferences
import webview.presenter.WebViewPresenter
import webview.presenter.WebViewView

class CouponPageFragment : Fragment(), WebViewView {

    /**
     * The binding is created once per fragment instance, so a view recreated by onCreateView
     * returns the same root.
     */
    private val binding by lazy { FragmentCouponPageBinding.inflate(layoutInflater) }

    /**
     * Each injected dependency receives this fragment as its Koin parameter.
     */
    private val presenter by inject<WebViewPresenter> { parametersOf(this) }
    private val userRepository by inject<UserRepository> { parametersOf(this) }
    private val prefs by inject<Prefs_> { parametersOf(this) }
    /**
     * The cast needs the host activity to be a BaseActivity and the fragment to be attached; it is
     * first used in onStart.
     */
    private val baseActivity by lazy { context as BaseActivity }
    private val webView by lazy { binding.containerCouponPageWebview }

    override fun handleMessage(event: WebViewMessageRequest) {
        if (event.serviceName == "navigationTo") {
            // A missing "path" parameter becomes an empty string rather than null.
            val path: String = event.parameters?.get("path")?.toString().orEmpty()
            // java.net.URI throws URISyntaxException on a malformed path; such a message is
            // ignored.
            val uri = try {
                URI(path)
            } catch (e: URISyntaxException) {
                return
            }

            // The query becomes a list of name/value pairs: the campaign is read from it, and the
            // filtered pairs feed the suffix.
            val queries: List<Pair<String, String>> = uri.query.transformStringToQueryStringObject()
            val campaign = queries.getCampaignInQueryString()
            val queryParams = queries.filterQueryParams()
            // The returned pair's first value picks the route below, and its second value is the
            // search query used by the "b" route.
            val processPath = path.handlerDeepLinkPath()
            val key: String = processPath.first
            // The suffix is shared by the "landing", "l" and "p" routes.
            val suffix: String = uri.createSuffixItemWithSlash(queryParams)

            // A link without a campaign keeps the previous value, which getScreenView reports as
            // "campanha".
            if (campaign.isNotEmpty()) {
                CurrentCampaign.instance.currentCampaign = campaign
            }

            when (key) {
                "b" -> {
                    var query: String = processPath.second
                    // Without a search term, the search is filtered by every gender
                    if (!query.startsWith("q=")) {
                        // For example, "cor=azul" becomes
                        // "cor=azul&genero=masculino&...&genero=menina", while "q=tenis" is left
                        // unchanged.
                        query += "&genero=masculino&genero=feminino&genero=bebe-menino" +
                                "&genero=bebe-menina&genero=menino&genero=menina"
                    }

                    val url = "busca?${query}"
                    navigateToCouponProductList(url)
                }
                "landing" -> {
                    val bundle = Bundle().apply {
                        // The landing route passes the suffix to the sub-home screen under
                        // "mPathSubHome".
                        putString("mPathSubHome", suffix)
                    }
                    findNavController().navigate(R.id.coupon_page_nav_to_sub_home, bundle)
                }
                "l" -> navigateToCouponProductList("lst/$suffix")
                "p" -> {
                    val bundle = Bundle().apply {
                        // The suffix is used as the product code.
                        putString("mProductCode", suffix)
                    }
                    findNavController().navigate(
                        R.id.coupon_page_nav_to_product_detail_action,
                        bundle
                    )
                }
                else -> {
                    HandlerLogger.sendWarn(
                        this::class.java,
                        "Deep link unknown",
                        LogTags.DEEP_LINK,
                        listOf("Destination" to key, "path" to suffix)
                    )
                    // Any unrecognised key sends the user home. The home graph and everything
                    // above it are popped inclusively first, so that only a fresh home entry
                    // remains.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.home_nav, true)
                        .build()
                    navigate(
                        R.id.coupon_page_nav_to_home_nav,
                        navigationOptions = navOptions
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unBind()
        baseActivity.setupToolbarTitle(false)
    }

    override fun onStop() {
        super.onStop()
        // The presenter is unbound on every stop, so onStart starts it and observes messages
        // again each time the fragment becomes visible.
        presenter.unBind()
    }

    override fun onStart() {
        super.onStart()

        baseActivity.hideSearchView(false)
        baseActivity.hideSearchStubView()
        baseActivity.hideSearchButton()
        baseActivity.setTitle(getString(R.string.coupon_page_title))
        baseActivity.setToolbarScrollable(false)
        baseActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        // Setting the listener on each start replaces the earlier one. The icon pops this
        // fragment's navigation back stack.
        baseActivity.mToolbar?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        baseActivity.setToolbarIconClose(getString(R.string.style_toolbar_default))
        // The presenter is started and observing messages before the page loads.
        presenter.start()
        presenter.observeMessages()

        // The resource is used as a format string, with true as its single argument.
        val url = getString(R.string.coupon_webview_url, true)
        webView.loadUrl(url = url)
    }

    override fun getScreenView(): ScreenViewFromWebviewModel {
        val screenView = ScreenViewFromWebviewModel()
        // An unset uuid reads as "". Both "" and any value starting with "anonymous" count as
        // logged out below.
        val uuid = prefs.uuid().getOr("")
        val userSex = userRepository.gender.getGenderAlias()
        val userCity = userRepository.city

        if (!userCity.isNullOrBlank()) {
            // The city slug is added only when a city is set, and it combines the city with the
            // state.
            val citySlug = CustomerPreferences.slugify(userRepository.city, userRepository.uf)
            screenView.eventParams["cidadeuf"] = citySlug
        }

        // For example, "anonymous-123" gives "nao-logado", "undefined" and "Logged-out". Because
        // it is not blank, it is still sent as idUsuario and customerId.
        screenView.eventParams["loginAtivo"] =
            if (uuid != "" && !uuid.startsWith("anonymous")) "logado" else "nao-logado"

        if (!uuid.isNullOrBlank()) {
            screenView.eventParams["idUsuario"] = uuid
        }

        screenView.eventParams["cepPreenchido"] =
            if (uuid != "" && !uuid.startsWith("anonymous")) {
                // A logged-in user with an empty postal code gets "0", and any other postal code
                // gives "1".
                if (userRepository.currentPostalCode == "") "0" else "1"
            } else {
                "undefined"
            }

        screenView.eventParams["device"] = "app"
        screenView.eventParams["campanha"] = CurrentCampaign.instance.currentCampaign
        screenView.eventParams["tipoCadastro"] = userRepository.cnpj.getRegisterTypeAlias()

        screenView.eventParams["loginStatus"] =
            if (uuid != "" && !uuid.startsWith("anonymous")) "Logged-in" else "Logged-out"

        if (!userSex.isNullOrBlank()) {
            screenView.eventParams["sexo"] = userSex
        }

        if (!uuid.isNullOrBlank()) {
            screenView.eventParams["customerId"] = uuid
        }

        // The runtime class's simple name is used here.
        screenView.eventParams["screen_class"] = this::class.java.simpleName

        return screenView
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
