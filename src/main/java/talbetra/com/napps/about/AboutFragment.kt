/*
 * Shows an about-the-app screen as a vertical list of tappable entries for the app version,
 * privacy policy and terms of use, separated by thin lines. The view is built by hand in
 * onCreateView, and its binding exists only between onCreateView and onDestroyView, so every list
 * change must happen in that window. onViewCreated builds the list through the ActionHolder's
 * callbacks, alternating entry calls and separator calls. Each entry reports taps back to
 * onOptionClick, which pushes an analytics event and then opens a web view or shows a version
 * dialog.
 */
package talbetra.com.napps.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import br.com.talbetra.feature_report_review.presentation.ViewClickRouter
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout
import br.com.talbetra.ui.show
import com.shoestock.R
import databinding.FragmentAboutBinding
import app.dialog2.DialogClickListener
import app.dialog2.StoreActionListener
import app.dialog2.ActionHolder
import app.more.MoreOptionsMenuView
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.webview.WebViewActivity_
import app.util.CustomerPreferences
import app.util.DimensionUtils

class AboutFragment : BaseFragment(), StoreActionListener, MoreOptionsMenuView.MenuClickListener {

    /**
     * Null outside the view lifecycle; it is set in onCreateView and cleared in onDestroyView so
     * the fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentAboutBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, and listLayout below inherits
     * that rule.
     */
    private val binding: FragmentAboutBinding get() = _binding!!

    /**
     * Resolved once, on first read; getString needs the fragment attached, so that first read must
     * come after attachment.
     */
    private val titleText: String by lazy { getString(R.string.title_about) }

    private val listLayout: LinearLayout get() = binding.listAbout

    /**
     * Created lazily with this fragment as its argument; onViewCreated reaches the list-building
     * methods only through its callbacks.
     */
    private val presenter: ActionHolder by lazy { ActionHolder(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent and without attaching, so the container's layout params are
        // not applied to the root.
        val rootView = inflater.inflate(R.layout.fragment_about, null, false)
        // A layout without the list view fails here, and the exception message names the missing
        // resource.
        val listAbout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.list_about)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.list_about)
            )
        // The cast requires the layout root to be an NStyleLinearLayout; any other root type
        // throws ClassCastException.
        _binding = FragmentAboutBinding(rootView as NStyleLinearLayout, listAbout)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        val aboutPresenter = presenter
        val appVersionCode = CustomerPreferences.getVersionCode(activity)
        val aboutView = aboutPresenter.callbacks
        // Entries and separators are appended in call order, giving version, line, privacy policy,
        // line, terms of use. The version entry gets a badge only when isAppUpdateRequired reports
        // true for the store config and the stored version code.
        aboutView.onSkuChanged(
            R.id.id_menu_about_version,
            R.string.title_version,
            CustomerPreferences.isAppUpdateRequired(aboutView.getStoreConfig(), appVersionCode)
        )
        aboutPresenter.callbacks.hideOverlay()
        aboutPresenter.callbacks.onSkuChanged(
            R.id.id_menu_about_privacy_policy,
            R.string.title_privacy_policy,
            false
        )
        aboutPresenter.callbacks.hideOverlay()
        aboutPresenter.callbacks.onSkuChanged(R.id.id_menu_about_use_terms, R.string.title_use_terms, false)
    }

    // Adds a separator line to the menu list
    override fun hideOverlay() {
        // The same margin is set on the left and right below, so the line is inset from both list
        // edges.
        val margin = DimensionUtils.dpToPixel(context, "16")
        val viewContext: Context? = context
        val separatorView = View(viewContext)
        // The MATCH_PARENT height is replaced below; only the width keeps filling the list.
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.setMargins(margin, 0, margin, 0)
        // The dimension is truncated to whole pixels, so 1.5 becomes 1. The !! throws if the
        // fragment has no context.
        layoutParams.height = viewContext!!.resources.getDimension(R.dimen.line_height)
                .toInt()
        separatorView.setBackgroundColor(viewContext.getColor(R.color.gray20Color))
        separatorView.layoutParams = layoutParams
        listLayout.addView(separatorView)
    }

    /**
     * Both the privacy and terms entries call this. The analytics event, screen name and URL are
     * fixed, so only the passed title differs between them.
     */
    private fun openPrivacyPolicy(title: String) {
        BaseAnalytics_.getInstance_(mApp).pushEvent("Sobre o aplicativo", "Tap", "Política de Privacidade")
        WebViewActivity_.IntentBuilder(this)
                .setScreenName("/menu/mais/sobreapp/privacidade")
                .setUrl(getStoreConfig().configuration.app.privacyPolicy)
                .setToolbarTitle(title)
                .start()
                .withAnimation(R.anim.transition_in_up, R.anim.transition_none)
    }

    override fun onOptionClick(id: Int, title: String) {
        // Ids not listed fall through to the empty else branch and are ignored.
        when (id) {
            R.id.id_menu_about_privacy_policy -> {
                openPrivacyPolicy(getString(R.string.privacy_policy_activity_title))
            }
            R.id.id_menu_about_use_terms -> {
                openPrivacyPolicy(getString(R.string.use_terms_activity_title))
            }
            R.id.id_menu_about_version -> {
                BaseAnalytics_.getInstance_(mApp).pushEvent("Sobre o aplicativo", "Tap", "Versao_App")
                val appVersionCode = CustomerPreferences.getVersionCode(activity)
                val hostActivity: Context? = activity
                // Stays empty when there is no host activity or the package lookup throws, and the
                // dialog text then carries an empty name beside the code.
                var appVersionName = ""
                if (hostActivity != null) {
                    try {
                        val pInfo = hostActivity.packageManager.getPackageInfo(hostActivity.packageName, 0)
                        appVersionName = pInfo.versionName
                    } catch (e: Exception) {
                        // the version name stays empty
                    }
                }

                // The same check that set the badge in onViewCreated picks the dialog here, so the
                // badge and the dialog agree for an unchanged config.
                if (CustomerPreferences.isAppUpdateRequired(getStoreConfig(), appVersionCode)) {
                    val alert = createDialog(
                            titleText,
                            getString(R.string.msg_need_update, appVersionName, appVersionCode)
                    )
                    // Only the update-required dialog gets a button listener; the cancel and OK
                    // buttons pass null.
                    alert.setPositiveButton(R.string.update, DialogClickListener(this, 0))
                    alert.setNegativeButton(R.string.cancel, null)
                    alert.show()
                } else {
                    val alert =
                            createDialog(titleText, getString(R.string.msg_up_to_date, appVersionName, appVersionCode))
                    alert.setPositiveButton(R.string.ok, null)
                    alert.show()
                }
            }
            else -> {
            }
        }
    }

    override fun getPageTitle(): String {
        return titleText
    }

    override fun pageLocation(): String {
        // The class literal makes this AboutFragment even in a subclass, whereas screenClass reads
        // the runtime class.
        return AboutFragment::class.simpleName ?: ""
    }

    override fun screenClass(): String {
        return javaClass.simpleName
    }

    override fun screenName(): String {
        return "/about-app"
    }

    override fun pageType(): String {
        return "sobre"
    }

    override fun screenOtherDimensions(): ArrayList<String> {
        // Each call returns a new list of four empty strings.
        return arrayListOf("", "", "", "")
    }

    override fun onSkuChanged(id: Int, titleRes: Int, showBadge: Boolean) {
        // requireContext throws if the fragment is detached when an entry is added.
        val view = MoreOptionsMenuView.create(requireContext())
        // The entry carries the caller's id, one of the R.id values that onOptionClick switches
        // on.
        view.setId(id)
        // Registers this fragment as the entry's MenuClickListener.
        view.mListener = this
        view.setOnClickListener(ViewClickRouter(view, 13))
        view.setTitleRes(titleRes)
        if (showBadge) {
            view.showBadge()
        }
        // Each entry is appended at the end, so the order of calls sets the on-screen order.
        listLayout.addView(view)
        listLayout.show()
    }

    companion object {
        const val NO_ID = 0
    }
}
