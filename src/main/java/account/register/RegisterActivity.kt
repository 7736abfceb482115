/*
 * Runs the account registration screen. init inserts three form modules (account, personal info,
 * address) into a container, builds the consent switch labels and prefills fields from social
 * login data. submitRegister validates the modules, assembles a RegisterRequest with consent
 * preferences and posts it through the presenter. The presenter calls back into this activity
 * through the OtpRegisterView methods. showOtpChannels opens a code dialog, and its token result
 * calls submitRegister again with that token. showOtpLoading hands the email and password back to
 * the caller as the activity result and closes the screen.
 */
package account.register

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import address.AddressView
import app.menu2.LoadingDialog
import app.menu2.LoadingDialogFragment
import app.register.PersonalInfoModule
import app.util.CustomerPreferences
import address.AddressFormView
import app.di.service.ServiceLocator

import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.login.SocialUserData
import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModel
import br.com.talbetra.otpauthentication.uimodel.OTPAuthenticationDataUiModel
import br.com.talbetra.otpauthentication.uimodel.OTPAuthenticationType
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus
import br.com.talbetra.otpauthentication.view.OTPAuthenticationBottomSheetDialog
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager
import br.com.talbetra.ui.custom.utils.NStyleUtils
import br.com.talbetra.ui.utils.StyleUtils
import br.com.talbetra.uicomponents.switchview.SwitchView
import br.com.talbetra.uicomponents.text.TextUtils
import br.com.talbetra.user.model.Preference

import com.google.gson.Gson
import com.shoestock.R

import java.util.Date

import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.hideSoftKeyboard
import talbetra.com.napps.model.checkout.Person
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.model.login.SocialLogin
import talbetra.com.napps.model.register.CustomerResponse
import talbetra.com.napps.model.register.RegisterRequest

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.ViewById

@EActivity(R.layout.activity_register)
open class RegisterActivity : BaseActivity(), OtpRegisterView {
    companion object {
        /**
         * Used as the insertion index for container.addView, so each added module goes on top of
         * the ones added before it.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the three modules that init inserts in code, above whatever the layout already places
     * in it.
     */
    @JvmField
    @ViewById(R.id.activity_account_register_layout_container)
    var container: LinearLayout? = null

    @JvmField
    @ViewById(R.id.activity_account_register_textview_header)
    var headerText: NStyleTextView? = null

    /**
     * When this switch is GONE (privacy policy disabled by resource), submitRegister treats the
     * policy as accepted.
     */
    @JvmField
    @ViewById(R.id.switch_agree_privacy_policy)
    var privacyPolicySwitch: SwitchView? = null

    /**
     * This and the other consent switches below count as on only while VISIBLE and switched on; a
     * hidden switch sends "false".
     */
    @JvmField
    @ViewById(R.id.switch_agree_email_offers)
    var emailOffersSwitch: SwitchView? = null

    @JvmField
    @ViewById(R.id.switch_sms_order)
    var smsOrdersSwitch: SwitchView? = null

    @JvmField
    @ViewById(R.id.switch_whatsapp_order)
    var whatsappOrdersSwitch: SwitchView? = null

    @JvmField
    @ViewById(R.id.switch_agree_whatsapp_offers)
    var whatsappNewsSwitch: SwitchView? = null

    @JvmField
    @ViewById(R.id.switch_push_notifications)
    var pushNotificationsSwitch: SwitchView? = null

    @JvmField
    @ViewById(R.id.switch_push_order)
    var pushOrdersSwitch: SwitchView? = null

    /**
     * Must be non-null and appear in the formatted agreement message whenever
     * R.bool.show_privacy_policy is true, because init uses its position to place the clickable
     * span.
     */
    @JvmField
    @Extra(value = "privacyPolicyText")
    var privacyPolicyText: String? = null

    /**
     * A non-null value changes the analytics page names, prefills email, name and gender, and adds
     * a social login entry to the request.
     */
    @JvmField
    @Extra(value = "socialUserData")
    var socialUserData: SocialUserData? = null

    /**
     * Created on the first showLoading call and reused after that.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null

    /**
     * Created in init with this activity as its view; submitRegister reads mApi, mView and gson
     * from it.
     */
    @JvmField
    var presenter: OtpRegisterPresenter? = null

    /**
     * Declared with interface types but created as concrete classes, which later code casts back
     * to.
     */
    @JvmField
    var addressView: AddressView? = null

    @JvmField
    var personView: PersonForm? = null

    @JvmField
    var registerView: RegisterView? = null

    /**
     * The theme is applied before super.onCreate so that views inflated afterwards use the
     * register input styling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.RegisterInputTheme)
        super.onCreate(savedInstanceState)
    }

    @AfterViews
    override fun init() {
        super.init()
        setTitle(R.string.register_title_create_account)
        setToolbarIconClose(getString(R.string.style_toolbar_default))

        var hasPerson = false
        var hasName = false

        // The module is built in code rather than inflated from XML, so onFinishInflate is called
        // by hand to run its setup.
        personView = PersonalInfoModule(context, true)
        (personView as PersonalInfoModule).onFinishInflate()

        addressView = AddressFormView(context)

        registerView = RegisterAccountViewWithViews(context)
        (registerView as RegisterAccountViewWithViews).onFinishInflate()

        // Every module is inserted at index 0, so the final top-to-bottom order is registerView,
        // personView, addressView.
        container!!.addView(addressView as View, DEFAULT_VALUE)
        container!!.addView(personView as View, DEFAULT_VALUE)
        container!!.addView(registerView as View, DEFAULT_VALUE)

        (addressView as AddressFormView).lockReceiverFields()
        headerText!!.visibility = View.VISIBLE

        // The presenter needs mApi, so it must exist before any submitRegister call, including the
        // retry from showNetworkError.
        presenter = OtpRegisterPresenter(mApi, this, gson.value)

        if (resources.getBoolean(R.bool.show_privacy_policy)) {
            val spannablePrivacyPolicyAgreementMessage = SpannableStringBuilder(getString(R.string.register_switch_agree_privacy_policy, privacyPolicyText))

            // Reads a "textColor" property from the stored style configuration for the privacy
            // policy text.
            val spannablePrivacyPolicyAgreementMessageColor = NStyleUtils.getProperty(
                "textColor",
                NStyleUtils.getThemeProperty(
                    context.getString(R.string.style_register_privacy_policy),
                    SharedPreferencesManager.getStyleableConfiguration(context)
                )
            )

            // Uses the configured color only when NStyleUtils.validateColor accepts it; otherwise
            // the link text falls back to R.color.blackColor.
            val color = ContextCompat.getColor(context, R.color.blackColor).let { default ->
                if (NStyleUtils.validateColor(spannablePrivacyPolicyAgreementMessageColor)) Color.parseColor(
                    spannablePrivacyPolicyAgreementMessageColor
                ) else default
            }

            spannablePrivacyPolicyAgreementMessage.setSpan(
                StyleUtils.getClickableSpan(
                    context, color, PrivacyPolicyClickListener(this)
                ),
                spannablePrivacyPolicyAgreementMessage.toString().indexOf(privacyPolicyText!!),
                spannablePrivacyPolicyAgreementMessage.toString().indexOf(privacyPolicyText!!) + privacyPolicyText!!.length,
                0
            )

            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            privacyPolicySwitch!!.switchLabel.movementMethod = LinkMovementMethod.getInstance()
            privacyPolicySwitch!!.setSwitchLabel(spannablePrivacyPolicyAgreementMessage)
        } else {
            // Hiding both the label and the switch also makes submitRegister skip the agreement
            // check.
            privacyPolicySwitch!!.switchLabel.visibility = View.GONE
            privacyPolicySwitch!!.visibility = View.GONE
        }

        // Each label fills a base format string with a topic and a channel, then passes both
        // inserted parts to StyleUtils.setBoldForPath.
        val offersAndNews: String = context.getString(R.string.register_switch_offers_and_news)
        val email: String = context.getString(R.string.register_switch_email)
        val emailLabelText: String = context.getString(R.string.register_switch_base_message, offersAndNews, email)
        val emailOffersLabel: SpannableString = SpannableString(emailLabelText)
        StyleUtils.setBoldForPath(emailOffersLabel, arrayOf(offersAndNews, email))
        emailOffersSwitch!!.setSwitchLabel(emailOffersLabel)

        val notificationsAboutMyOrders: String = context.getString(R.string.register_switch_notifications_about_my_orders)
        val sms: String = context.getString(R.string.register_switch_sms)
        val smsLabelText: String = context.getString(R.string.register_switch_base_message, notificationsAboutMyOrders, sms)
        val smsOrdersLabel: SpannableString = SpannableString(smsLabelText)
        StyleUtils.setBoldForPath(smsOrdersLabel, arrayOf(notificationsAboutMyOrders, sms))
        smsOrdersSwitch!!.setSwitchLabel(smsOrdersLabel)

        val notificationsAboutMyOrdersWpp: String = context.getString(R.string.register_switch_notifications_about_my_orders)
        val whatsapp: String = context.getString(R.string.register_switch_whatsapp)
        val whatsappLabelText: String = context.getString(R.string.register_switch_base_message, notificationsAboutMyOrdersWpp, whatsapp)
        val whatsappOrdersLabel: SpannableString = SpannableString(whatsappLabelText)
        StyleUtils.setBoldForPath(whatsappOrdersLabel, arrayOf(notificationsAboutMyOrdersWpp, whatsapp))
        whatsappOrdersSwitch!!.setSwitchLabel(whatsappOrdersLabel)


        val offersAndNewsWpp: String = context.getString(R.string.register_switch_offers_and_news)
        val whatsappWpp: String = context.getString(R.string.register_switch_whatsapp)
        val whatsappNewsLabelText: String = context.getString(R.string.register_switch_base_message, offersAndNewsWpp, whatsappWpp)
        val whatsappNewsLabel: SpannableString = SpannableString(whatsappNewsLabelText)
        StyleUtils.setBoldForPath(whatsappNewsLabel, arrayOf(offersAndNewsWpp, whatsappWpp))
        whatsappNewsSwitch!!.setSwitchLabel(whatsappNewsLabel)

        // The push format takes the channel first and the topic second, the reverse of the email,
        // SMS and WhatsApp labels.
        val pushNotification: String = context.getString(R.string.register_switch_push_notifications)
        val offersAndNewspPush: String = context.getString(R.string.register_switch_offers_and_news)
        val pushNotifLabelText: String = context.getString(R.string.register_switch_push_notification_base_message, pushNotification, offersAndNewspPush)
        val pushNotifLabel: SpannableString = SpannableString(pushNotifLabelText)
        StyleUtils.setBoldForPath(pushNotifLabel, arrayOf(pushNotification, offersAndNewspPush))
        pushNotificationsSwitch!!.setSwitchLabel(pushNotifLabel)

        // The push orders format takes only the topic argument.
        val notificationsAboutMyOrdersPush: String = context.getString(R.string.register_switch_notifications_about_my_orders)
        val pushOrdersLabelText: String = context.getString(R.string.register_switch_push_notification_order_base_message, notificationsAboutMyOrdersPush)
        val pushOrdersLabel: SpannableString = SpannableString(pushOrdersLabelText)
        StyleUtils.setBoldForPath(pushOrdersLabel, arrayOf(notificationsAboutMyOrdersPush))
        pushOrdersSwitch!!.setSwitchLabel(pushOrdersLabel)

        // Prefill goes through presenter.mView, which is this activity, so showMessage and
        // showPerson below do the actual binding.
        socialUserData?.let {
            if (!TextUtils.isNullOrEmpty(it.email)) {
                (presenter!!.mView as OtpRegisterView).showMessage(it.email)
            }

            val person = Person()

            if (!TextUtils.isNullOrEmpty(it.name)) {
                // Same split as Java's String.split: trailing empty parts are dropped
                val parts = it.name.split(" ".toRegex()).dropLastWhile { part -> part.isEmpty() }

                person.setName(parts[0])
                if (parts.size >= 2) {
                    person.setLastName(parts[1])
                }

                hasName = true
            }

            // Only the first letter counts after uppercasing, so "male" maps to "M" and "Female"
            // to "F". Any other value leaves the gender unset but still marks the person for
            // binding.
            if (!TextUtils.isNullOrEmpty(it.gender)) {
                when {
                    it.gender.uppercase().startsWith("M") -> {
                        person.setGender("M")
                    }
                    it.gender.uppercase().startsWith("F") -> {
                        person.setGender("F")
                    }
                }
                hasPerson = true
            } else if (hasName) {
                hasPerson = true
            }

            // showPerson is called only if a name or a gender arrived, so an empty form is not
            // bound.
            if (hasPerson) {
                (presenter!!.mView as OtpRegisterView).showPerson(person)
            }
        }
    }

    override fun getContext(): Context = this

    override fun pageLocation(): String = this::class.java.simpleName

    /**
     * With social data the analytics page type and screen name get a social-login variant;
     * otherwise the plain registration values are used.
     */
    override fun pageType(): String = if(socialUserData != null) "cadastro-social-login" else "cadastro"

    override fun screenClass(): String = this::class.java.simpleName

    override fun screenName(): String = if(socialUserData != null) "/cadastro/social-login" else "/cadastro"

    /**
     * Four empty dimension values are always reported.
     */
    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    /**
     * The isAdded check keeps the dialog fragment from being added twice when showLoading is
     * called again before hideLoading.
     */
    override fun showLoading() {
        if (loadingDialog == null)
                loadingDialog = LoadingDialogFragment.LoadingDialogFragmentBuilder().build()
        loadingDialog?.let {
            if (!it.isAdded) {
                it.showDialog(context as BaseActivity?)
            }
        }
    }

    /**
     * dismissAllowingStateLoss avoids the exception a normal dismiss throws after the activity has
     * saved its state.
     */
    override fun hideLoading() {
        loadingDialog?.dismissAllowingStateLoss()
    }

    /**
     * The retry button calls submitRegister(null), which validates the forms again and posts
     * without an OTP token.
     */
    override fun showNetworkError(errorCode: Int) {
        createDialog(R.string.ops_title, R.string.network_error).also {
            it.setPositiveButton(R.string.try_again, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    submitRegister(null)
                }
            })
            it.setNegativeButton(R.string.cancel, null)
        }.let {
            // The dialog is skipped while the activity is finishing, and any exception from show()
            // ends the method quietly.
            try {
                if (!isFinishing) {
                    it.show()
                }
            } catch (e: Exception) {
                return
            }
        }
    }

    override fun showOtpMessage(title: String, message: String) {
        createDialog(title, message).also {
            it.setPositiveButton(R.string.ok, null)
        }.let {
            it.show()
        }
    }

    /**
     * Feedback goes to the OTP dialog only while it is visible; otherwise the status is dropped.
     */
    override fun showOtpStatus(status: OTPCodeAuthenticationStatus) {
        otpDialog?.let {
            if (it.isVisible) {
                it.showFeedback(status)
            }
        }
    }

    /**
     * Builds the dialog from the current form values, so the person needs at least one phone
     * (phones[0]) and channels must be non-null.
     */
    override fun showOtpChannels(status: OTPCodeAuthenticationStatus, remainingAttempts: Int, channels: List<OTPActiveChannelUiModel>?) {
        otpDialog = OTPAuthenticationBottomSheetDialog.newInstance(OTPAuthenticationDataUiModel(
            null,
            registerView!!.getRegisterRequest().email,
            personView!!.getPersonToSave().name,
            personView!!.getPersonToSave().phones[0].number,
            OTPAuthenticationType.REGISTER,
            remainingAttempts,
            channels!!
        ))

        // A successful code returns a token that re-enters submitRegister. Closing the dialog only
        // hides the loading dialog.
        otpDialog!!.setOnResultAuthentication { token -> submitRegister(token) }
        otpDialog!!.setOnDismiss { hideLoading() }
        otpDialog!!.show(supportFragmentManager, "OTP_AUTHENTICATION_TAG")
    }

    /**
     * Sends a register analytics event with the stored uuid, or an empty string when none is
     * stored, and the current time in milliseconds.
     */
    override fun showOtpLoading() {
        prefs.value.uuid().getOr("").let {
            JavaWrapperSendAnalytics.faDispatchRegister(
                it,
                Date().time.toString()
            )
        }

        // Returns the entered email and password as a LoginRequest under "registered_user", so the
        // caller can log the new user in.
        val resultIntent = Intent()
        resultIntent.putExtra("registered_user", LoginRequest(registerView!!.getRegisterRequest().email, registerView!!.getRegisterRequest().password, null))
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Stores the returned customer in preferences through CustomerPreferences, using the shared
     * Gson.
     */
    override fun showCustomer(response: CustomerResponse?) {
        CustomerPreferences.saveCustomer(prefs.value, response, gson.value)
    }

    /**
     * The text is written into the email field of the account module; init passes the social login
     * email through here.
     */
    override fun showMessage(message: String) {
        registerView!!.setEmail(message)
    }

    override fun showPerson(person: Person) {
        personView!!.bindPerson(person, true)
    }

    /**
     * Validates all three modules, builds the request only if all pass, and then posts it only if
     * the privacy agreement holds. A null token marks a first attempt, and a non-null one comes
     * from the OTP dialog.
     */
    fun submitRegister(authorizationToken: String?) {
        var isAddressValid = true
        var isPersonValid = true
        var isRegisterValid = true

        // A module that was never created counts as valid.
        if (addressView != null) {
            isAddressValid = (addressView as AddressFormView).collectAndValidate()
        }

        if (personView != null) {
            isPersonValid = (personView as PersonFormView).validate()
        }

        if (registerView != null) {
            isRegisterValid = registerView!!.validateForm()
        }

        var registerRequest: RegisterRequest? = null

        // If any module fails, registerRequest stays null and the let block below does nothing.
        // The switch states are still read.
        if (isRegisterValid && isPersonValid && isAddressValid) {
            registerRequest = if (registerView != null) registerView!!.getRegisterRequest() else RegisterRequest()
            // When addressView is null, the request is replaced with an empty RegisterRequest,
            // which drops the account fields.
            if (addressView != null) {
                registerRequest!!.address = (addressView as AddressFormView).currentAddress
            } else {
                registerRequest = RegisterRequest()
            }
            registerRequest?.person = personView!!.getPersonToSave()
        }

        // The privacy check passes when the switch is hidden or on. Every other consent needs its
        // switch visible and on.
        val isPrivacyPolicyAgreementChecked = privacyPolicySwitch!!.visibility == View.GONE || privacyPolicySwitch!!.switchStatus
        val isEmailOffersChecked = emailOffersSwitch!!.visibility == View.VISIBLE && emailOffersSwitch!!.switchStatus
        val isSmsOrdersChecked = smsOrdersSwitch!!.visibility == View.VISIBLE && smsOrdersSwitch!!.switchStatus
        val isWhatsappOrdersChecked = whatsappOrdersSwitch!!.visibility == View.VISIBLE && whatsappOrdersSwitch!!.switchStatus
        val isWhatsappNewsChecked = whatsappNewsSwitch!!.visibility == View.VISIBLE && whatsappNewsSwitch!!.switchStatus
        val isPushNotificationsChecked = pushNotificationsSwitch!!.visibility == View.VISIBLE && pushNotificationsSwitch!!.switchStatus
        val isPushOrdersChecked = pushOrdersSwitch!!.visibility == View.VISIBLE && pushOrdersSwitch!!.switchStatus

        // Runs only when validation produced a request.
        registerRequest?.let { request ->
            val registerPresenter = presenter!!
            var socialLoginRequests: ArrayList<SocialLogin>? = null
            // A social login entry is added only when socialId is non-empty; otherwise null is set
            // as the social login list.
            if (socialUserData != null && !TextUtils.isNullOrEmpty(socialUserData!!.socialId)) {
                socialLoginRequests = ArrayList()
                val socialLogin = SocialLogin()
                socialLogin.setSocialId(socialUserData!!.socialId)
                socialLogin.setProvider(socialUserData!!.provider)

                socialLoginRequests.add(socialLogin)
            }
            request.setSocialLogins(socialLoginRequests)

            val view = registerPresenter.mView as OtpRegisterView
            // A missing agreement shows a warning dialog instead of posting.
            if (isPrivacyPolicyAgreementChecked) {
                request.password
                request.email
                // The address gets a fixed title and a recipient of "name lastName", for example
                // "Ana Maria".
                request.address.setName(view.getContext().getString(R.string.register_main_address_title))
                request.address.setRecipientName(request.person.name + " " + request.person.lastName)

                // Builds six preferences, one per consent switch, each with the store id and a
                // single "true" or "false" string. For example, email offers on gives type
                // NEWSLETTER with values ["true"].
                val preferences = ArrayList<Preference>()

                val emailOffersPreference = Preference()
                emailOffersPreference.storeId = view.getContext().getString(R.string.storeId)
                emailOffersPreference.type = "NEWSLETTER"
                emailOffersPreference.values = arrayListOf(isEmailOffersChecked.toString().lowercase())
                preferences.add(emailOffersPreference)

                val smsOrdersPreference = Preference()
                smsOrdersPreference.storeId = view.getContext().getString(R.string.storeId)
                smsOrdersPreference.type = "SMS_ORDER"
                smsOrdersPreference.values = arrayListOf(isSmsOrdersChecked.toString().lowercase())
                preferences.add(smsOrdersPreference)

                val whatsappOrdersPreference = Preference()
                whatsappOrdersPreference.storeId = view.getContext().getString(R.string.storeId)
                whatsappOrdersPreference.type = "WHATSAPP_ORDER"
                whatsappOrdersPreference.values = arrayListOf(isWhatsappOrdersChecked.toString().lowercase())
                preferences.add(whatsappOrdersPreference)

                val whatsappNewsPreference = Preference()
                whatsappNewsPreference.storeId = view.getContext().getString(R.string.storeId)
                whatsappNewsPreference.type = "WHATSAPP_NEWSLETTER"
                whatsappNewsPreference.values = arrayListOf(isWhatsappNewsChecked.toString().lowercase())
                preferences.add(whatsappNewsPreference)

                val pushNotificationsPreference = Preference()
                pushNotificationsPreference.storeId = view.getContext().getString(R.string.storeId)
                pushNotificationsPreference.type = "PUSH_NOTIFICATIONS"
                pushNotificationsPreference.values = arrayListOf(isPushNotificationsChecked.toString().lowercase())
                preferences.add(pushNotificationsPreference)

                val pushOrdersPreference = Preference()
                pushOrdersPreference.storeId = view.getContext().getString(R.string.storeId)
                pushOrdersPreference.type = "PUSH_NOTIFICATIONS_ORDER"
                pushOrdersPreference.values = arrayListOf(isPushOrdersChecked.toString().lowercase())
                preferences.add(pushOrdersPreference)

                // Preferences already stored on the device are appended after the six consent
                // entries.
                preferences.addAll(CustomerPreferences.getUserPreferences(view.getPrefs(), registerPresenter.gson))
                request.person.setPreferences(preferences)

                // showSuccess is true only when the post carries an OTP token.
                registerPresenter.showSuccess = authorizationToken != null
                view.showLoading()
                // The token goes to postRegister as given, including null on a first attempt.
                registerPresenter.execute(registerPresenter.mApi.getServices()!!.postRegister(authorizationToken, request))
            } else {
                view.showOtpMessage(
                    view.getContext().getString(R.string.warning_title),
                    view.getContext().getString(R.string.privacy_policy_error)
                )
            }
        }
    }

    /**
     * Every call to finish, including the back and home paths, plays the transition_none /
     * transition_out_down animation pair.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down)
    }

    /**
     * Back goes straight to finish, so no result is set here.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun getPrefs(): Prefs_? = prefs.value

    /**
     * Returns true without inflating any menu items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Home sets RESULT_CANCELED before finishing, then hides the keyboard through the privacy
     * switch view.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_CANCELED)
            onBackPressed()

            privacyPolicySwitch!!.hideSoftKeyboard()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Stays null until showOtpChannels creates it; showOtpStatus ignores statuses while it is
     * null.
     */
    @JvmField
    var otpDialog: OTPAuthenticationBottomSheetDialog? = null

    /**
     * Resolved through ServiceLocator on first access to value and shared with the presenter and
     * CustomerPreferences calls.
     */
    @JvmField
    val gson: Lazy<Gson> = ServiceLocator.lazyParams(Gson::class.java)

    /**
     * Resolved through ServiceLocator on first access to value; provides the uuid for analytics
     * and the stored customer data.
     */
    @JvmField
    val prefs: Lazy<Prefs_> = ServiceLocator.lazyParams(Prefs_::class.java)
}
