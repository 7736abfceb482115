/*
 * Shows the help screen, with one label holding three tappable links for the FAQ, the terms and
 * the privacy policy, plus a FAQ button and a back label. Two links and the button go through
 * HelpClickListener with an index, while the terms link calls the injected HelpActions directly.
 * The back label pops the navigation stack.
 */
package talbetra.com.napps.welcome

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager
import br.com.talbetra.ui.custom.utils.NStyleUtils
import br.com.talbetra.ui.utils.StyleUtils
import com.shoestock.R
import databinding.FragmentWelcomeHelpBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import obmevo.HelpActions
import obmevo.HelpClickListener

class WelcomeHelpFragment : Fragment() {

    private val binding by lazy {
        FragmentWelcomeHelpBinding.inflate(layoutInflater)
    }

    /**
     * Koin resolves this lazily on first use, with this fragment passed as its parameter; only the
     * terms link uses it here.
     */
    val helpService: HelpActions by inject(
        parameters = {
            parametersOf(this)
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val termsText = getString(R.string.welcome_terms_text)
        val privacyPolicyText = getString(R.string.welcome_privacy_policy_text)
        val faqText = getString(R.string.welcome_faq_text)
        val builder = SpannableStringBuilder(
            getString(
                R.string.welcome_help_text,
                termsText,
                privacyPolicyText,
                faqText
            )
        )

        val propertyTextColor = NStyleUtils.getProperty(
            "textColor",
            NStyleUtils.getThemeProperty(
                context!!.getString(R.string.style_register_privacy_policy),
                SharedPreferencesManager.getStyleableConfiguration(context)
            )
        )

        // Index 0 here matches the callFacBtn listener below, so the FAQ link and the button act
        // alike.
        val clickableFaqSpan = StyleUtils.getClickableSpan(
            context,
            if (NStyleUtils.validateColor(propertyTextColor)) Color.parseColor(propertyTextColor) else requireContext().getColor(
                R.color.whiteColor
            ),
            HelpClickListener(this, 0)
        )

        // This link covers termsText and calls showTerms. clickableHelpSpan covers
        // privacyPolicyText and calls showPrivacy.
        val clickablePrivacySpan = StyleUtils.getClickableSpan(
            context,
            if (NStyleUtils.validateColor(propertyTextColor)) Color.parseColor(propertyTextColor) else requireContext().getColor(
                R.color.whiteColor
            ),
            { _: View? -> helpService.openWebView(requireActivity(), getString(R.string.use_terms_activity_title)) }
        )

        val clickableHelpSpan = StyleUtils.getClickableSpan(
            context,
            if (NStyleUtils.validateColor(propertyTextColor)) Color.parseColor(propertyTextColor) else requireContext().getColor(
                R.color.whiteColor
            ),
            HelpClickListener(this, 1)
        )

        // Each span goes on the first occurrence of its text, and the format string must contain
        // all three texts or indexOf gives -1 and setSpan throws. For example, a faqText of length
        // 3 found at index 40 is linked from 40 until 43.
        val faqStart = builder.indexOf(faqText)
        val faqEnd = builder.indexOf(faqText)
        builder.setSpan(
            clickableFaqSpan,
            faqStart,
            faqEnd + faqText.length,
            SPAN_FLAGS
        )

        // termsText is linked to clickablePrivacySpan, which opens the web view with the use terms
        // title.
        val termsStart = builder.toString().indexOf(termsText)
        val termsEnd = builder.indexOf(termsText)
        builder.setSpan(
            clickablePrivacySpan,
            termsStart,
            termsEnd + termsText.length,
            SPAN_FLAGS
        )

        // privacyPolicyText gets clickableHelpSpan, which is index 1 of HelpClickListener.
        val privacyStart = builder.toString().indexOf(privacyPolicyText)
        val privacyEnd = builder.indexOf(privacyPolicyText)
        builder.setSpan(
            clickableHelpSpan,
            privacyStart,
            privacyEnd + privacyPolicyText.length,
            SPAN_FLAGS
        )

        binding.welcomeHelpLabel.let {
            it.text = builder
            // Without LinkMovementMethod the clickable spans would not react to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.callFacBtn.setOnClickListener(HelpClickListener(this, 0))

        binding.backLabel.setOnClickListener {
            // Returns to the previous destination in the welcome graph.
            findNavController().navigateUp()
        }

        return binding.root
    }

    companion object {
        /**
         * Shared flags value for all three setSpan calls.
         */
        private const val SPAN_FLAGS = 0
    }
}
