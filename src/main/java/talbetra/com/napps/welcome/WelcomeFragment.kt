/*
 * Shows the consent screen and sends the user onward once consent is given. onCreateView builds a
 * checkbox label with two links and wires the controls to an injected WelcomeActions that receives
 * this fragment. The fragment implements WelcomeView, whose callbacks toggle the start button,
 * open the help screen or call navigateNext. navigateNext forwards a pending deep link to the
 * splash screen, or else picks the tutorial or the main screen.
 */
package talbetra.com.napps.welcome

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.talbetra.banner.presentation.ui.carousel.CarouselHelper
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager
import br.com.talbetra.ui.custom.utils.NStyleUtils
import br.com.talbetra.ui.utils.StyleUtils
import br.com.talbetra.uicomponents.text.TextUtils
import com.shoestock.R
import databinding.FragmentWelcomeBinding
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.settings.bravovel.BravoVelTutorialActivity_
import talbetra.com.napps.splash.SplashScreenActivity_
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import obmevo.WelcomeActions
import obmevo.WelcomeClickListener
import obmevo.WelcomeView

class WelcomeFragment : Fragment(), WelcomeView {

    private val binding by lazy {
        FragmentWelcomeBinding.inflate(layoutInflater)
    }

    /**
     * Koin resolves this lazily on first access and passes the fragment itself as the parameter,
     * so the actions object can call back into the WelcomeView methods below.
     */
    val accessService: WelcomeActions by inject(
        parameters = {
            parametersOf(this)
        }
    )

    /**
     * Read only by navigateToNextScreen, for the first-access flag and the stored access token.
     */
    private val prefs by inject<Prefs_>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val termsText = getString(R.string.welcome_terms_text)
        val privacyPolicyText = getString(R.string.welcome_privacy_policy_text)
        val builder = SpannableStringBuilder(
            getString(
                R.string.welcome_privacy_text_check_box,
                termsText,
                privacyPolicyText,
            )
        )

        // Themed text color for both links, looked up from the register privacy policy style in
        // the stored styleable configuration.
        val propertyTextColor = NStyleUtils.getProperty(
            "textColor",
            NStyleUtils.getThemeProperty(
                context!!.getString(R.string.style_register_privacy_policy),
                SharedPreferencesManager.getStyleableConfiguration(context)
            )
        )
        // This link covers termsText and calls showPrivacy. Its color is the themed
        // "textColor" when that is a valid color string, else whiteColor; the check comes first
        // because Color.parseColor throws on bad input.
        val clickablePrivacyFirstSpan = StyleUtils.getClickableSpan(
            context,
            if (NStyleUtils.validateColor(propertyTextColor)) Color.parseColor(propertyTextColor) else requireContext().getColor(
                R.color.whiteColor
            ),
            WelcomeClickListener(this, 0)
        )

        // This link covers privacyPolicyText and calls showHelp.
        val clickablePrivacyLastSpan = StyleUtils.getClickableSpan(
            context,
            if (NStyleUtils.validateColor(propertyTextColor)) Color.parseColor(propertyTextColor) else requireContext().getColor(
                R.color.whiteColor
            ),
            { _: View? ->
                accessService.openWebView(requireActivity(), getString(R.string.privacy_policy_activity_title))
            }
        )

        // Only the first occurrence of termsText gets the link. The format string must contain it, or
        // indexOf returns -1 and setSpan throws. For example, a termsText of length 5 at index 13 is
        // linked from 13 until 18.
        val termsStart = builder.indexOf(termsText)
        // This is the same search as termsStart, so the span ends at termsStart plus the text
        // length.
        val termsEnd = builder.indexOf(termsText)
        builder.setSpan(
            clickablePrivacyFirstSpan,
            termsStart,
            termsEnd + termsText.length,
            SPAN_FLAGS
        )

        // The privacy link calls accessService.openWebView with the privacy policy title, and its
        // range is found the same way, on the first occurrence only.
        val privacyStart = builder.toString().indexOf(privacyPolicyText)
        val privacyEnd = builder.indexOf(privacyPolicyText)
        builder.setSpan(
            clickablePrivacyLastSpan,
            privacyStart,
            privacyEnd + privacyPolicyText.length,
            SPAN_FLAGS
        )
        binding.privacyTermsLabel.let {
            it.text = builder
            // Without LinkMovementMethod the clickable spans would not react to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.startButton.setOnClickListener {
            // Clicks arrive only while the button is enabled, which the checkbox listener below
            // and showConsentDenied/showConsentGranted toggle.
            accessService.acceptConsent()
        }
        binding.privacyTermsCheck.setOnChangeListener { _, isChecked ->
            binding.startButton.isEnabled = isChecked
        }

        binding.decideLaterLabel.setOnClickListener(WelcomeClickListener(this, 1))
        return binding.root
    }

    /**
     * Picks the destination when no deep link is pending. An unset first-access flag counts as
     * true and an unset token counts as no session, so with no stored values the tutorial opens if
     * the feature is on. Both branches clear the task, so back does not return here.
     */
    private fun navigateToNextScreen() {
        val firstAccess = prefs.fistAccess().getOr(true)
        val token = prefs.accessToken().getOr(null)
        val hasSession = TextUtils.isNotNullOrEmpty(token)

        // The tutorial is only shown on a first access without a session and when the feature is on
        if (firstAccess && !hasSession && CarouselHelper.isStoreFeatureEnabled(33)) {
            BravoVelTutorialActivity_.IntentBuilder(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start()
        } else {
            BottomNavigationActivity_.intent(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start()
        }
    }

    /**
     * Called through WelcomeView. A non-empty "extras" string, such as the uri string put there by
     * WelcomeActivity, is parsed and sent as the splash screen's data. Null arguments, a missing
     * key or an empty string all fall back to navigateToNextScreen.
     */
    override fun navigateNext() {
        if (arguments != null) {
            val deeplink: String? = arguments?.getString("extras")
            if (deeplink.isNullOrEmpty()) {
                navigateToNextScreen()
            } else {
                SplashScreenActivity_.IntentBuilder(this)
                    .flags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    .data(Uri.parse(deeplink))
                    .start()
            }
        } else {
            navigateToNextScreen()
        }
    }

    override fun showConsentDenied() {
        binding.startButton.isEnabled = false
    }

    override fun showConsentGranted() {
        binding.startButton.isEnabled = true
    }

    override fun showConsentDismissed() {
        findNavController().navigate(R.id.action_welcomeFragment_to_welcomeHelpFragment)
    }

    companion object {
        /**
         * Passed as the flags to every setSpan call in this fragment.
         */
        private const val SPAN_FLAGS = 0
    }
}
