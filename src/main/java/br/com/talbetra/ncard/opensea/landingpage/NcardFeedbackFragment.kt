/*
 * Shows the closing feedback screen of the card flow. Its title, image, description and button
 * text all come from the remote config feedback page. The username is passed in through the
 * fragment arguments set by newInstance and is read lazily. The host context is cast to the
 * listener on attach, and the button hands control back to it through finishNcard. Views are bound
 * in onViewCreated before the setters run, because each setter writes to those views.
 */
package br.com.talbetra.ncard.opensea.landingpage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.talbetra.ncard.R
import br.com.talbetra.remoteconfig.RemoteConfig
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.utils.ImageUtils
import org.koin.android.ext.android.inject
import timber.log.Timber

class NcardFeedbackFragment : Fragment() {
    private lateinit var listener: NcardLandingpageListener
    private lateinit var textTitle: NStyleTextView
    private lateinit var imageCard: NStyleImageView
    private lateinit var textDescription: NStyleTextView
    private lateinit var buttonBackToHome: NStyleButton
    private val remoteConfig: RemoteConfig by inject()
    /**
     * Read from the arguments on first access and then kept; it is null when no arguments or no
     * value were stored.
     */
    private val username: String? by lazy { arguments?.getString(USERNAME) }

    companion object {
        private const val USERNAME = "username"

        @JvmStatic
        fun newInstance(username: String?): NcardFeedbackFragment {
            // Keeping the username in the arguments bundle lets it survive when the system
            // recreates the fragment.
            val ncardFeedbackFragment = NcardFeedbackFragment()
            val bundle = Bundle()
            bundle.putString(USERNAME, username)
            ncardFeedbackFragment.arguments = bundle
            return ncardFeedbackFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The hosting activity arrives as the context. If it does not implement the listener,
            // the cast throws and the error is only logged.
            listener = context as NcardLandingpageListener
        } catch (e: Exception) {
            Timber.e("Activity will implement NcardLandingpageListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ncard_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        textTitle = view.findViewById(R.id.ncard_opensea_feedback_title)
        imageCard = view.findViewById(R.id.ncard_opensea_feedback_image_card)
        textDescription = view.findViewById(R.id.ncard_opensea_feedback_description)
        buttonBackToHome = view.findViewById(R.id.ncard_opensea_feedback_button)

        // These calls only run once all four views above have been assigned.
        setLabels()
        setImage()
        setButtons()
    }

    private fun setButtons() {
        buttonBackToHome.text = remoteConfig.nCardOpenSea().feedbackPage.buttonTitle
        buttonBackToHome.setOnClickListener { listener.finishNcard() }
    }

    private fun setImage() {
        ImageUtils.loadIcon(remoteConfig.nCardOpenSea().feedbackPage.image, imageCard, 0)
    }

    private fun setLabels() {
        // Each {user} placeholder in the remote title is replaced with the name, so "Hi {user}"
        // with "Sam" becomes "Hi Sam". When username is null, the title text is set to null.
        textTitle.text = username?.let { remoteConfig.nCardOpenSea().feedbackPage.title.replace("{user}", it) }
        textDescription.text = remoteConfig.nCardOpenSea().feedbackPage.description
    }

}
