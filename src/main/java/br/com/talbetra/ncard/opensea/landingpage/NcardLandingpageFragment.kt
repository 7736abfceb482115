/*
 * Shows a card-request landing page whose texts, image and button labels come from remote
 * configuration, and routes user actions to a presenter or to the hosting activity. The fragment
 * is the view side of a presenter contract. The request button and the retry dialog call
 * presenter.requestNcardForm, and the presenter answers through the View methods, which mostly
 * forward to the listener captured in onAttach. Views are looked up in onViewCreated before they
 * are filled, and the presenter is unbound on every pause.
 */
package br.com.talbetra.ncard.opensea.landingpage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import br.com.talbetra.ncard.R
import br.com.talbetra.ncard.form.NcardFullForm
import br.com.talbetra.ncard.model.NcardUserData
import br.com.talbetra.remoteconfig.RemoteConfig
import br.com.talbetra.ui.bold
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.utils.ImageUtils
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class NcardLandingpageFragment : Fragment(), NcardLandingpageContract.View {

    companion object {

        /**
         * Argument key under which newInstance stores the flag that isLogged reads back.
         */
        private const val IS_LOGGED = "isLogged"
        /**
         * MIME type put on the document-link intent so that an app able to show PDFs is chosen
         * when one exists.
         */
        const val PDF_DATA_APPLICATION = "application/pdf"

        @JvmStatic
        fun newInstance(isLogged: Boolean): NcardLandingpageFragment {
            val fragment = NcardLandingpageFragment()
            val bundle = Bundle()
            bundle.putBoolean(IS_LOGGED, isLogged)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Koin receives this fragment as a parameter, so the presenter can call back into the View
     * methods below.
     */
    private val presenter by inject<NcardLandingpageContract.Presenter> { parametersOf(this) }
    private val remoteConfig by inject<RemoteConfig>()
    /**
     * Lazy, so it is read on first use; it is null if there is no activity then, and
     * intentForDeeplink then takes the plain view intent.
     */
    private val packageManager by lazy { activity?.packageManager }
    /**
     * Set only in onAttach; if the host does not implement the interface it stays unset, and any
     * forwarding call throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: NcardLandingpageListener
    private lateinit var progress: FrameLayout
    private lateinit var textTitle: NStyleTextView
    private lateinit var textSubTitle: NStyleTextView
    private lateinit var imageCard: NStyleImageView
    private lateinit var textDescription: NStyleTextView
    private lateinit var textDisclaimer: NStyleTextView
    private lateinit var textButtonContract: NStyleTextView
    private lateinit var textButtonTax: NStyleTextView
    private lateinit var buttonCardRequest: NStyleButton

    /**
     * False when the fragment was created without arguments, for example when newInstance was not
     * used.
     */
    private val isLogged by lazy { arguments?.getBoolean(IS_LOGGED) ?: false }
    /**
     * Evaluated during construction, so remoteConfig is resolved then, and both URLs stay fixed
     * for this instance.
     */
    private val pdfContractUrl = remoteConfig.nCardOpenSea().landingPage.contractButton.documentLink
    private val pdfTaxUrl = remoteConfig.nCardOpenSea().landingPage.taxButton.documentLink

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host of the wrong type makes the cast throw; the exception is only logged, so
        // attachment goes on.
        try {
            listener = context as NcardLandingpageListener
        } catch (e: Exception) {
            Timber.e("Host must implement NcardLandingpageListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View = inflater.inflate(R.layout.fragment_ncard_landingpage, container, false)

    override fun onPause() {
        super.onPause()
        // Unbinds the presenter each time the fragment leaves the foreground.
        presenter.unBind()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = view.findViewById(R.id.ncard_opensea_landingpage_progress_bar)
        textTitle = view.findViewById(R.id.ncard_opensea_landingpage_title)
        textSubTitle = view.findViewById(R.id.ncard_opensea_landingpage_subtitle)
        imageCard = view.findViewById(R.id.ncard_opensea_landingpage_image_card)
        textDescription = view.findViewById(R.id.ncard_opensea_landingpage_description)
        textDisclaimer = view.findViewById(R.id.ncard_opensea_landingpage_disclaimer)
        textButtonContract = view.findViewById(R.id.ncard_opensea_landingpage_linearlayout_links_contract)
        textButtonTax = view.findViewById(R.id.ncard_opensea_landingpage_linearlayout_links_fares)
        buttonCardRequest = view.findViewById(R.id.ncard_opensea_landingpage_button)

        setLabels()
        setImage()
        setButtons()
    }

    private fun setLabels() {
        val model = remoteConfig.nCardOpenSea().landingPage
        val highlightedText = remoteConfig.nCardOpenSea().landingPage.description.highlighted
        textTitle.text = model.title
        textSubTitle.text = model.subtitle
        // Bolds the description from index 0 up to the length of the highlighted string. For
        // example, a 7-character highlighted value bolds the first 7 characters, so it only lines
        // up when the highlight is the description's prefix.
        textDescription.text =
            model.description.text.bold(start = 0, end = highlightedText.length)
        textDisclaimer.text = model.disclaimer
    }

    private fun setImage() {
        val image = remoteConfig.nCardOpenSea().landingPage.image
        ImageUtils.loadIcon(image, imageCard, 0)
    }

    private fun setButtons() {
        textButtonContract.text = remoteConfig.nCardOpenSea().landingPage.contractButton.title
        textButtonTax.text = remoteConfig.nCardOpenSea().landingPage.taxButton.title

        buttonCardRequest.text = remoteConfig.nCardOpenSea().landingPage.requestCardButton
        // Each link opens its own document URL, read from remote config when the fragment was
        // built.
        textButtonContract.setOnClickListener { intentForDeeplink(pdfContractUrl) }
        textButtonTax.setOnClickListener { intentForDeeplink(pdfTaxUrl) }
        // The login flag from the arguments goes to the presenter, which decides the next step.
        buttonCardRequest.setOnClickListener { presenter.requestNcardForm(isLogged) }
    }

    /**
     * Tries a view intent typed as PDF first. If no activity resolves it, or there is no package
     * manager, it sends an untyped view intent for the same URL. startActivity can still throw
     * ActivityNotFoundException when nothing handles that either.
     */
    private fun intentForDeeplink(pdfUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(pdfUrl), PDF_DATA_APPLICATION)

        // Falls back to a plain view intent when no app can open the PDF type
        val newIntent =
            if (packageManager?.let { intent.resolveActivity(it) } == null)
                Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl))
            else intent
        startActivity(newIntent)
    }

    /**
     * The View callbacks below hand navigation to the host, and requestLogin maps to the
     * listener's openLogin.
     */
    override fun sendToFeedback(userData: NcardUserData) = listener.sendToFeedback(userData)
    override fun sendToSurprisedForm() = listener.sendToSurprisedForm()
    override fun requestLogin() = listener.openLogin()
    override fun sendToOpenSeaForm(fullForm: NcardFullForm, ncardUserStatus: String) =
        listener.sendToOpenSeaForm(fullForm, ncardUserStatus)

    override fun showProgress() = progress.show()
    override fun hideProgress() = progress.hide()

    override fun sendDataErrorAlert() {
        // The dialog is not cancelable, so the user must pick a button. Retry repeats the
        // request-button call, and cancel only dismisses.
        AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_AppCompat_Dialog)
            .apply {
                setTitle(getString(R.string.ops_title))
                setCancelable(false)
                setMessage(getString(R.string.error_dialog_send_form))
                setPositiveButton(getString(R.string.try_again)) { _, _ -> presenter.requestNcardForm(isLogged) }
                setNegativeButton(R.string.ns_dialog_button_cancel, null)
            }
            .show()
    }

    override fun showToastError() {
        listener.showToastError()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result requests the form as logged in, whatever isLogged says.
        if (resultCode == Activity.RESULT_OK) {
            presenter.requestNcardForm(isLogin = true)
        } else {
            // The back press is posted to this thread's looper, so it runs after the current
            // callback returns instead of inside it.
            Handler().post {
                activity?.onBackPressed()
            }
        }
    }
}
