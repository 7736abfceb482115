/*
 * Acts as the view for the preference presenters, persisting the results they deliver and closing
 * the flow. Customer and preference results are saved into the injected Prefs_ through
 * CustomerPreferences. publishUpdate then clears hasChanges and emits 0 on EventBus, which
 * BravoVelActivity turns into finish. When the fragment becomes visible with a presenter and a
 * questionnaire, it pushes its questionType to the presenter and tracks a screen view. Load and
 * network errors hide the shared loading dialog and offer retry or skip. Koin dependencies resolve
 * from the global container through getKoin.
 */
package app.bravovel

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.menu2.LoadingDialog
import app.menu2.LoadingDialogFragment
import app.bravovel.pager.PreferenceAdapter
import app.util.CustomerPreferences
import app.util.EventBus
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.text.TextUtils
import br.com.talbetra.user.model.Preference
import com.google.gson.Gson
import com.shoestock.R
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.model.register.CustomerResponse
import talbetra.com.napps.model.settings.PushSetting
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import push.preference.PreferencePresenter
import push.preference.PreferenceView
import search.CustomSearchView

open class BravoVelQuestionFragment : BaseFragment(), BravoVelView,
        PreferenceAdapter.SelectionListener,
        PreferenceView, KoinComponent {

    lateinit var recyclerView: RecyclerView
    lateinit var titleView: NStyleTextView
    lateinit var subtitleView: NStyleTextView
    @JvmField
    var voiceController: CustomSearchView? = null
    lateinit var actionButton: NStyleButton
    lateinit var questionView: PreferenceAdapter

    @JvmField
    var presenter: BravoVelQuestionPresenter? = null
    var answerPresenter: PreferencePresenter? = null
    @JvmField
    var questionnaire: AllItemsBody? = null
    /**
     * Either ONBOARDING or MANAGE; it selects the screen path in trackScreenView and is copied to
     * the presenter on visibility and on retry.
     */
    @JvmField
    var questionType: Int = ONBOARDING
    var loadingDialog: LoadingDialog? = null

    @JvmField
    var answers: MutableList<String> = ArrayList()
    /**
     * Resolved from Koin only when value is first read, through the container returned by getKoin.
     */
    val gson: Lazy<Gson> = inject()
    private val prefs: Lazy<Prefs_> = inject()

    /**
     * Read by BravoVelActivity.finish to decide whether to ask before discarding; publishUpdate
     * resets it.
     */
    @JvmField
    var hasChanges: Boolean = false

    companion object {

        const val ONBOARDING = 0
        const val MANAGE = 1

    }

    override fun showCustomerPreferences(customerResponse: CustomerResponse?) {
        CustomerPreferences.saveCustomer(getPrefs(), customerResponse, gson.value)
        publishUpdate()
    }

    /**
     * Flattens each preference into type-value pairs for analytics, using "" for a null type or
     * value. A preference with no values still gives one pair with an empty value, so type "size"
     * with values ["38", null] yields ("size", "38") and ("size", "").
     */
    override fun showPushPreferences(preferences: MutableList<Preference>) {
        val responses = ArrayList<Pair<String, String>>()
        preferences.forEach { preference ->
            val result = if (preference.values.isEmpty()) {
                arrayListOf(preference.type.orEmpty() to "")
            } else {
                preference.values.map {
                    preference.type.orEmpty() to it.orEmpty()
                }
            }
            responses.addAll(result)
        }
        SalesforceAnalytics.sendBravoVelAnswerEvent(responses)
    }

    /**
     * Saves like showPreferences but does not publish an update, so the screen stays open.
     */
    override fun showAllPreferences(preferences: MutableList<Preference>) {
        CustomerPreferences.saveUserPreferences(getPrefs(), preferences, gson.value)
    }

    override fun showPreferences(preferences: MutableList<Preference>) {
        CustomerPreferences.saveUserPreferences(getPrefs(), preferences, gson.value)
        publishUpdate()
    }

    override fun showPushSetting(pushSetting: PushSetting, message: String) {
        // EMPTY
    }

    /**
     * Clears hasChanges before emitting, so a subscriber that finishes the activity is not stopped
     * by the discard dialog.
     */
    open fun publishUpdate() {
        hasChanges = false
        EventBus.subject.onNext(0)
    }

    fun getPrefs(): Prefs_ {
        return prefs.value
    }

    open fun trackScreenView() {
        // Requires questionnaire to be set. An empty or null type, or a questionType other than
        // the two constants, leaves screen null. For example, MANAGE with type "shoes" gives
        // "/preference-center/shoes".
        val type = questionnaire!!.preferenceType.type
        var screen: String? = null
        if (!TextUtils.isNullOrEmpty(type)) {
            when (questionType) {
                ONBOARDING -> screen = "/preference-center/onboarding".plus(CustomerPreferences.capitalize(type))
                MANAGE -> screen = "/preference-center/".plus(type)
            }
        }
        mActivity.pushScreenView(screen)
    }

    fun showRetryDialog() {
        AlertDialog.Builder(requireContext(), R.style.DialogTheme).apply {
            setTitle(R.string.ops_title)
            setCancelable(false)
            setMessage(R.string.network_error)
            // Retry only reassigns the presenter's questionType; skip publishes an update, which
            // closes the flow as if saved.
            setPositiveButton(R.string.try_again) { _, _ -> presenter!!.questionType = questionType }
            setNegativeButton(R.string.preference_center_skip_button) { _, _ -> publishUpdate() }
            show()
        }
    }

    override fun showPreferencesForStore(preferences: MutableList<Preference>?, advertiserCode: String?) {
        // Nothing is written only when both arguments are null.
        if (preferences == null && advertiserCode == null) return

        val storage = getPrefs().userPreferences()
        // Keeps preferences with at least one non-empty value whose storeId matches the app's
        // storeId string exactly and whose type differs from advertiserCode. Needs the fragment to
        // be attached, since activity is forced non-null.
        val mapped = activity!!.let { act ->
            preferences?.filterTo(ArrayList()) { pref ->
                pref.values.isNotEmpty()
                        && pref.values.any { !it.isNullOrEmpty() }
                        && pref.storeId.equals(act.getString(R.string.storeId), ignoreCase = false)
                        && pref.type.equals(advertiserCode, ignoreCase = false).not()
            }
        }
        storage.put(gson.value.toJson(mapped))
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    override fun getPageTitle(): String? {
        return questionnaire!!.preferenceType.properties.title
    }

    override fun screenOtherDimensions(): ArrayList<String> {
        return arrayListOf("", "","","")
    }

    override fun pageLocation(): String = javaClass.simpleName

    override fun screenClass(): String = javaClass.simpleName

    override fun screenName(): String = "/preference-center/perguntas"

    override fun pageType(): String = "preference-center"

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Both must be set; otherwise the visibility change is ignored.
            when (presenter != null && questionnaire != null) {
                true -> {
                    presenter!!.questionType = questionType
                    trackScreenView()
                }
                else -> {}
            }
        }
    }

    override fun showLoading() {
        (loadingDialog ?: LoadingDialogFragment.LoadingDialogFragmentBuilder().build().also {
            loadingDialog = it
        }).apply {
            isCancelable = false
            showDialog((this@BravoVelQuestionFragment.context as BaseActivity))
        }
    }

    override fun hideLoading() {
        try {
            // Dismisses only while CustomerPreferences reports the fragment active, and any
            // exception from dismissing is swallowed.
            when (CustomerPreferences.isFragmentActive(this)) {
                true -> loadingDialog?.dismiss()
                else -> {}
            }
        } catch (ignore: Exception) { }
    }

    override fun showNetworkError(requestId: Int) {
        hideLoading()
        showRetryDialog()
    }

    override fun showLoadError() {
        hideLoading()
        showRetryDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        val controller = voiceController
        if (controller != null) {
            val subscription = controller.subscription
            // Ends the voice controller's subscription and drops the reference so it is not
            // unsubscribed twice.
            if (subscription != null && !subscription.isUnsubscribed) {
                controller.subscription.unsubscribe()
                controller.subscription = null
            }

            val manager = (controller.context as BaseActivity).supportFragmentManager
            val fragment: Fragment? = manager.findFragmentByTag("VOICE_FRAGMENT")
            if (fragment != null) {
                manager.beginTransaction().apply {
                    remove(fragment)
                    // onDestroy can run after the activity has saved its state, when a plain
                    // commit would throw, so the removal allows state loss.
                    commitAllowingStateLoss()
                }
            }
        }
    }
}
