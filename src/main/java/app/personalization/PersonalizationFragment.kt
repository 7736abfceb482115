/*
 * Hosts a webview page for personalizing a product and turns the page's messages into an activity
 * result. onCreateView binds the webview layout. onViewCreated subscribes to WebViewMessageBus and
 * loads a URL built from the fragment arguments. A message either finishes the activity with the
 * chosen personalizations or shows a dialog before closing. While the fragment is resumed, a
 * WebViewBackCallback sends back presses to the webview instead of the activity.
 */
package app.personalization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding.StyledWebviewBinding
import app.webview2.WebViewMessageBus
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout
import com.example.feature_webview.CustomWebview
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.shoestock.R
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.personalization.WebViewPersonalization
import org.koin.android.ext.android.inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PersonalizationFragment : Fragment() {

    companion object {
        /**
         * Price used when the arguments or the PRICE_EXTRA key are missing.
         */
        const val defaultFlag = 0
    }

    private val logger: LoggerWrap by inject()
    private var binding: StyledWebviewBinding? = null
    /**
     * Caches binding on first access, which must come after onCreateView assigns it. Earlier
     * access throws at the !!.
     */
    private val bindingLazy = lazy { binding!! }
    val webviewLazy = lazy {
        bindingLazy.value.webview
    }
    private val baseUrlLazy = lazy {
        getString(R.string.persona3p_webview_url_base)
    }
    private val disposables = CompositeDisposable()
    private var onBackCallBack: WebViewBackCallback? = null
    private val eanLazy = lazy {
        // A missing argument becomes the text "null" through toString, and that text ends up in
        // the URL.
        arguments?.getString("EAN_EXTRA").toString()
    }
    private val providerLazy = lazy {
        arguments?.getString("PROVIDER_EXTRA").toString()
    }
    private val priceLazy = lazy {
        arguments?.getInt("PRICE_EXTRA", defaultFlag) ?: defaultFlag
    }
    private val sellerIdLazy = lazy {
        arguments?.getString("SELLER_ID_EXTRA").toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The layout is inflated without a parent.
        val rootView = inflater.inflate(R.layout.fragment_personalization3p, null, false)

        ViewBindings.findChildViewById<CustomWebview>(rootView, R.id.persona_container_webview)?.let {
            binding = StyledWebviewBinding(rootView as NStyleLinearLayout, it)
        } ?: let {
            // Fails fast when the layout lacks the webview, naming the missing resource.
            throw kotlin.NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        R.id.persona_container_webview
                    )
                )
            )
        }

        setHasOptionsMenu(true)
        return bindingLazy.value.root
    }

    override fun onDestroyView() {
        setHasOptionsMenu(false)
        // clear() keeps the CompositeDisposable usable for a later view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Removing the callback on pause means back presses reach the webview only while the
        // fragment is resumed.
        onBackCallBack?.remove()
    }

    override fun onResume() {
        super.onResume()
        // A new callback is registered on every resume, matching the removal in onPause.
        val onBackCallBack = WebViewBackCallback(this)
        this.onBackCallBack = onBackCallBack
        requireActivity().onBackPressedDispatcher.addCallback(onBackCallBack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposables.add(WebViewMessageBus.messageSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.serviceName) {
                    "addToPersonalization" -> {
                        // A missing parameter gives the text "null". Gson parses that as null, so
                        // the intent then carries an empty list.
                        val personalizations =
                            it.parameters?.get("personalizations").toString()
                        val personalizationList = try {
                            Gson().fromJson<List<WebViewPersonalization>>(
                                personalizations,
                                WebViewPersonalizationListType().type
                            )
                        } catch (e: JsonParseException) {
                            logger.sendWarn(PersonalizationFragment::class.java, "webview error", e)
                            // Skips only this message; the subscription stays active.
                            return@subscribe
                        }
                        val intent = Intent()
                        val list = arrayListOf<ProductPersonalizationDomain>()
                        personalizationList?.forEach { webPers ->
                            ProductPersonalizationDomain().apply {
                                this.sku = webPers.sku
                                this.type = webPers.type
                                this.value = webPers.value
                                // Every item is tagged with the SELLER_ID_EXTRA argument.
                                this.sellerIdSelected = sellerIdLazy.value
                            }.also { list.add(it) }
                        }
                        intent.putExtra("PERSONALIZATION", list)
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                    "close" -> {
                        // A missing message is shown as the text "null".
                        val message = it.parameters?.get("message").toString()
                        context?.let { ctx ->
                            AlertDialog.Builder(ctx, R.style.DialogTheme)
                                .setTitle(R.string.ops_title)
                                .setMessage(message)
                                .setPositiveButton(
                                    R.string.dialog_ok
                                ) { _, _ -> activity?.finish() }
                                .show()
                        }
                    }
                }
            }, {
                // Once this error handler runs, Rx ends the subscription, and later messages are
                // no longer handled.
                logger.sendWarn(
                    PersonalizationFragment::class.java,
                    "webview error",
                    it
                )
            }))

        webviewLazy.value.apply {
            withLoadResultCallback { }
            // Builds base/ean/price/provider; for example, ean 789, no price and provider X give
            // base/789/0/X.
            loadUrl("${baseUrlLazy.value}/${eanLazy.value}/${priceLazy.value}/${providerLazy.value}")
        }
    }
}
