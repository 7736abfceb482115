/*
 * Shows the preference center's introduction screen, with a begin button, an exit button and a
 * cancel confirmation listener. onCreateView binds seven views into an ActionBarBinding by hand,
 * checking each id in turn and throwing with the name of the first one missing. The view accessors
 * all read through that binding, which exists only between onCreateView and onDestroyView.
 * onViewCreated fills the warning text and attaches the two click routers. Screenshots are blocked
 * from attach to detach. The remaining overrides give fixed analytics page data.
 */
package app.bravovel

import analytics.AnalyticsTracker
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.binding.ActionBarBinding
import br.com.talbetra.feature_report_review.presentation.ViewClickRouter
import br.com.talbetra.postalcode.update.ClickDispatchListener
import br.com.talbetra.uicomponents.alert.AlertSecondaryClickListener
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.core.blockScreenshot
import talbetra.com.napps.core.unblockScreenshot
import talbetra.com.napps.model.database.Prefs_
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.util.ArrayList
import java.util.Locale

class BravoVelPresentationFragment : BaseFragment() {

    companion object {

        const val zeroValue = 0

        @JvmStatic
        fun bindingOf(fragment: BravoVelPresentationFragment): ActionBarBinding {
            // Throws when binding is null, that is, before onCreateView or after onDestroyView.
            return fragment.bindingLazy.value
        }
    }

    @JvmField
    val scopeLazy: Lazy<Prefs_> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(this)
    }

    @JvmField
    var binding: ActionBarBinding? = null

    // Each read of this lazy and the ones below gives a fresh value from the current binding, so a
    // recreated view is always used.
    val bindingLazy: Lazy<ActionBarBinding> get() = lazy { binding!! }

    val storeTitleLazy: Lazy<NStyleTextView> get() = lazy { bindingOf(this).textAdditionalLink }

    val logoLazy: Lazy<NStyleImageView> get() = lazy { bindingOf(this).alertImageView }

    val mainTitleLazy: Lazy<NStyleTextView> get() = lazy { bindingOf(this).alertMessageSecondary }

    val descriptionLazy: Lazy<NStyleTextView> get() = lazy { bindingOf(this).alertMessagePrimary }

    val beginButtonLazy: Lazy<NStyleButton> get() = lazy { bindingOf(this).createAccountContinuar }

    val exitButtonLazy: Lazy<NStyleButton> get() = lazy { bindingOf(this).createAccountNaoAgora }

    @JvmField
    val onCancelAnsweredClick: DialogInterface.OnClickListener = AlertSecondaryClickListener {
        // Confirming the cancel ends the onboarding: first access is done and the store opens.
        scopeLazy.value.fistAccess().put(false)
        // Clearing the task means back navigation cannot return to the onboarding screens.
        BottomNavigationActivity_.intent(requireActivity())
            .flags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).start()
    }

    override fun getPageTitle(): String = getString(R.string.preference_center_screen)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unblockScreenshot in onDetach, so blocking lasts for the whole time the
        // fragment is attached.
        blockScreenshot()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val rootView = inflater.inflate(R.layout.preference_center_presentation_fragment, null, false)
        // missingId always holds the id about to be checked. If the logo is absent, for example,
        // it is pref_center_imageview_logo when the loop of checks stops, and the exception names
        // that id.
        var missingId = R.id.pref_center_button_begin
        val beginButton = ViewBindings.findChildViewById<NStyleButton>(rootView, R.id.pref_center_button_begin)
        if (beginButton != null) {
            missingId = R.id.pref_center_button_exit
            val exitButton = ViewBindings.findChildViewById<NStyleButton>(rootView, R.id.pref_center_button_exit)
            if (exitButton != null) {
                missingId = R.id.pref_center_imageview_logo
                val logo = ViewBindings.findChildViewById<NStyleImageView>(rootView, R.id.pref_center_imageview_logo)
                if (logo != null) {
                    missingId = R.id.pref_center_textview_description
                    val description = ViewBindings.findChildViewById<NStyleTextView>(rootView,
                        R.id.pref_center_textview_description)
                    if (description != null) {
                        missingId = R.id.pref_center_textview_main_title
                        val mainTitle = ViewBindings.findChildViewById<NStyleTextView>(rootView,
                            R.id.pref_center_textview_main_title)
                        if (mainTitle != null) {
                            missingId = R.id.pref_center_textview_store_title
                            val storeTitle = ViewBindings.findChildViewById<NStyleTextView>(rootView,
                                R.id.pref_center_textview_store_title)
                            if (storeTitle != null) {
                                // The root must be a RelativeLayout; the cast throws otherwise.
                                // The ids map onto differently named binding properties, as the
                                // accessors above show.
                                binding = ActionBarBinding(rootView as RelativeLayout, beginButton, exitButton,
                                    logo, description, mainTitle, storeTitle)
                                // Returning through bindingLazy reads the binding just assigned.
                                return bindingLazy.value.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every accessor that reads the binding throws until a new view is created.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        unblockScreenshot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The app label is upper-cased with the default locale and inserted into the warning
        // string.
        storeTitleLazy.value.text = getString(
            R.string.preference_center_presentation_warning,
            getString(R.string.app_label).toUpperCase(Locale.getDefault())
        )

        beginButtonLazy.value.setOnClickListener(ViewClickRouter(this, 16))

        exitButtonLazy.value.setOnClickListener(ClickDispatchListener(this, 20))
    }

    override fun pageLocation(): String {
        // Falls back to an empty string when simpleName is null.
        val location = BravoVelPresentationFragment::class.simpleName
        return location ?: ""
    }

    override fun screenClass(): String {
        return BravoVelPresentationFragment::class.java.simpleName
    }

    override fun screenName(): String {
        return (AnalyticsTracker.getScreenName(1))
    }

    override fun screenOtherDimensions(): ArrayList<String> {
        // Four empty dimension values, one per position.
        return arrayListOf("", "", "", "")
    }

    override fun pageType(): String {
        // Fixed page type reported for analytics.
        return "preference-center"
    }

}
