/*
 * The activity takes the identifier the user typed and passes it to the injected presenter through
 * requestPasswordReset. It then reacts to the presenter's calls on the ForgotPasswordView
 * overrides below. The first request carries a null code; later requests carry the code entered in
 * a one-time-code bottom sheet. That sheet is kept in otpDialog, so showOtp can either update an
 * open sheet or open a new one, and showResetToken can wait for it to close. A token in the
 * launching intent opens the reset screen directly on first creation.
 */
package talbetra.com.napps.login.forgotmypassword

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.binding.LoginFormBinding
import app.deeplink2.openResetPassword
import app.menu2.LoadingDialog
import app.menu2.LoadingDialogFragment
import app.util.CustomerPreferences
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModel
import br.com.talbetra.otpauthentication.uimodel.OTPAuthenticationDataUiModel
import br.com.talbetra.otpauthentication.uimodel.OTPAuthenticationType
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus
import br.com.talbetra.otpauthentication.view.OTPAuthenticationBottomSheetDialog
import br.com.talbetra.ui.custom.customview.NStyleEditText
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.customview.NStyleToolbar
import br.com.talbetra.ui.custom.manager.PropertiesManager
import br.com.talbetra.uicomponents.progressbutton.ProgressButton
import br.com.talbetra.user.UserRepository
import br.com.talbetra.ui.getStringColor
import br.com.talbetra.ui.getStyleColor
import br.com.talbetra.ui.setColorCompatibility
import com.shoestock.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import passwordreset.ForgotPasswordPresenter
import passwordreset.ForgotPasswordView

/**
 * Fragment tag under which showOtp adds the code sheet to supportFragmentManager.
 */
private const val OTP_AUTHENTICATION_TAG = "OTP_AUTHENTICATION_TAG"

class ForgotMyPasswordActivity : AppCompatActivity(), ForgotPasswordView, KoinComponent {
    /**
     * Set only when showOtp opens a sheet; stays null until a call arrives with non-null
     * activeChannels. showResetToken reads it too.
     */
    private var otpDialog: OTPAuthenticationBottomSheetDialog? = null

    /**
     * Inflated on first access. setContentView in onCreate is the first access, so every view
     * field below resolves to the attached layout.
     */
    private val binding: LoginFormBinding by lazy(LazyThreadSafetyMode.NONE) {
        LoginFormBinding.inflate(layoutInflater)
    }

    private val toolbar: NStyleToolbar by lazy {
        binding.toolbar
    }

    val userInput: NStyleEditText by lazy {
        binding.emailField
    }

    private val submitButton: ProgressButton by lazy {
        binding.submitButton
    }
    private val infoText: NStyleTextView by lazy {
        binding.messageText
    }

    /**
     * Koin builds the presenter with this activity passed as its parameter.
     */
    val resetPasswordUseCase: ForgotPasswordPresenter by inject {
        parametersOf(this)
    }
    private val userRepository: UserRepository by inject {
        parametersOf(this)
    }
    /**
     * Built once and reused, so the isAdded and isVisible guards below always test the same
     * fragment.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialogFragment.LoadingDialogFragmentBuilder().build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        infoText.text = getString(R.string.forgot_my_password_info)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.login_forgot)
        }

        toolbar.navigationIcon?.setColorCompatibility(
            getStyleColor(R.string.style_ic_shared_toolbar, getStringColor(R.color.white))
        )
        window.statusBarColor = PropertiesManager.getsInstance(this).getPropertyColor("secondaryColor")
        submitButton
            .buttonStyle(getString(R.string.style_button_login))
            .progressButtonStyle(getString(R.string.style_loading_progress))
            .text(R.string.login_submit, getString(R.string.style_button_login))
            .setOnClickListener {
                // The null code marks a request made before any one-time code exists.
                resetPasswordUseCase.requestPasswordReset(LoginRequest(userInput.text.toString()), null)
            }
        // The login's one-time code hands over the e-mail and the reset token it got.
        userInput.setText(intent.getStringExtra("email"))
        // savedInstanceState is null only on first creation, so a recreated activity does not open
        // the reset screen a second time.
        if (savedInstanceState == null) {
            intent.getStringExtra("passwordToken")?.let { openResetPassword(it) }
        }
    }

    /**
     * Every menu item, including the toolbar's up arrow, is handled as a back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun showLoading() {
        submitButton.startProgress()
    }

    override fun hideLoading() {
        submitButton.stopProgress()
    }

    override fun showInvalidEmail() {
        userInput.error = getString(R.string.forgot_my_password_user_error)
    }

    /**
     * maskedEmail may be null and is forwarded to the success screen unchanged.
     */
    override fun showMaskedEmail(maskedEmail: String?) {
        val intent = Intent(this, ForgotMyPasswordSuccess::class.java).apply {
            putExtra(
                "info",
                ForgotPasswordInfo.EmailSent
            )
            putExtra(
                "maskedEmail",
                maskedEmail
            )
        }
        startActivity(intent)
    }

    override fun showGenericError() {
        val builder = AlertDialog.Builder(this, R.style.DialogTheme)
        builder.setTitle(R.string.ops_title)
        builder.setCancelable(false)
        builder.setMessage(R.string.network_error)
        // Retrying re-reads the field and repeats the first request, again with no code.
        builder.setPositiveButton(R.string.try_again) { _, _ ->
            resetPasswordUseCase.requestPasswordReset(LoginRequest(userInput.text.toString()), null)
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.show()
    }

    override fun onRequestComplete() {
        // Dismissing only when visible skips the case where showCodeSent never displayed the
        // dialog.
        if (loadingDialog.isVisible) {
            loadingDialog.dismiss()
        }
    }

    override fun showCodeSent() {
        // The isAdded check keeps a repeated call from adding the same fragment twice, which
        // FragmentManager rejects.
        if (!loadingDialog.isAdded) {
            loadingDialog.show(supportFragmentManager, "ForgotMyPasswordActivity")
        }
    }

    override fun showOtp(
        identifier: String,
        status: OTPCodeAuthenticationStatus,
        otpTime: Int,
        activeChannels: List<OTPActiveChannelUiModel>?
    ) {
        // An already open dialog only shows the result of the last code check
        val currentOtpDialog = otpDialog
        // Suppose the user enters a code and the sheet is still open when the presenter calls back
        // with a status. The sheet then only shows that status, and no second sheet is stacked on
        // it.
        if (currentOtpDialog != null && currentOtpDialog.isVisible) {
            currentOtpDialog.showFeedback(status)
            return
        }
        // When no sheet is visible and activeChannels is null, the call does nothing.
        if (activeChannels != null) {
            val newOtpDialog = OTPAuthenticationBottomSheetDialog.newInstance(
                OTPAuthenticationDataUiModel(
                    identifier,
                    null,
                    null,
                    null,
                    OTPAuthenticationType.RESET_PASSWORD,
                    otpTime,
                    activeChannels
                )
            )
            // Each entered code is sent with whatever text is in the field at that moment, as a
            // second-step request.
            newOtpDialog.setOnResultAuthentication { otpCode ->
                resetPasswordUseCase.requestPasswordReset(
                    LoginRequest(userInput.text.toString()),
                    otpCode
                )
            }
            newOtpDialog.show(supportFragmentManager, OTP_AUTHENTICATION_TAG)
            otpDialog = newOtpDialog
        }
    }

    /**
     * The reset screen opens only from the sheet's dismiss callback. A token that arrives while no
     * sheet is visible is not used.
     */
    override fun showResetToken(token: String) {
        val currentOtpDialog = otpDialog
        if (currentOtpDialog != null && currentOtpDialog.isVisible) {
            // The listener is registered before the success feedback is shown, so it is already in
            // place whenever the sheet closes.
            currentOtpDialog.setOnDismiss {
                this@ForgotMyPasswordActivity.openResetPassword(token)
            }
            currentOtpDialog.showFeedback(OTPCodeAuthenticationStatus.SUCCESS)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the success screen, so one visit can
        // log several screen views.
        BaseAnalytics.screenViewForNoBasedClass(
            userRepository.userId,
            CustomerPreferences.slugify(userRepository.city, userRepository.uf),
            "forgot-password",
            userRepository.currentPostalCode,
            CurrentCampaign.instance.currentCampaign,
            "", "", "", "",
            userRepository.cnpj,
            userRepository.gender,
            userRepository.userId,
            "",
            resources.getString(R.string.forgot_password_screen_name),
            "ForgotMyPasswordActivity",
            System.currentTimeMillis()
        )
    }
}
