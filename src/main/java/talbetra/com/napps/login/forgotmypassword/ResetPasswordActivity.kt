/*
 * Collects a new password and its confirmation for the reset code from the "code_reset" extra, and
 * hands them to ResetPasswordPresenter. The presenter reports back through the ResetPasswordView
 * callbacks implemented here: a spinner on the send button, field errors as toasts, an expired
 * code, a network error, or success. An expired code offers a new link through
 * ForgotMyPasswordActivity, and a network error offers a retry. Success opens
 * ForgotMyPasswordSuccess with PasswordChanged. onResume reports a screen view using data from
 * UserRepository.
 */
package talbetra.com.napps.login.forgotmypassword

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.ui.getStringColor
import br.com.talbetra.ui.getStyleColor
import br.com.talbetra.ui.setColorCompatibility
import br.com.talbetra.ui.custom.manager.PropertiesManager
import br.com.talbetra.user.UserRepository
import com.shoestock.R
import databinding.ActivityResetPasswordBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import passwordreset.ResetPasswordPresenter
import passwordreset.ResetPasswordView
import app.util.CustomerPreferences

class ResetPasswordActivity : AppCompatActivity(), ResetPasswordView, KoinComponent {

    /**
     * Inflated on first access without locking, so only the main thread may touch it. The toolbar,
     * field and button lazies below all read from this binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityResetPasswordBinding.inflate(layoutInflater) }

    private val toolbar by lazy { binding.tbResetPassword }
    val passwordEditText by lazy { binding.etPassword }
    val confirmPasswordEditText by lazy { binding.etConfirmPassword }
    private val sendButton by lazy { binding.btnSendNewPassword }

    /**
     * Receives this activity as a parameter, which is how the presenter can call the view methods
     * below.
     */
    val presenter: ResetPasswordPresenter by inject { parametersOf(this) }
    private val userRepository: UserRepository by inject { parametersOf(this) }

    /**
     * Falls back to an empty string when the extra is missing, and the presenter still receives
     * that value.
     */
    val codeReset by lazy { intent.getStringExtra("code_reset") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.more_change_password)

        toolbar.navigationIcon?.setColorCompatibility(
            getStyleColor(R.string.style_ic_shared_toolbar, getStringColor(R.color.white))
        )
        val statusBarColor = PropertiesManager.getsInstance(this).getPropertyColor("secondaryColor")
        window.statusBarColor = statusBarColor

        // The click handler reads both fields at click time, so each tap sends whatever is
        // currently typed.
        sendButton
            .buttonStyle(getString(R.string.style_button_login))
            .progressButtonStyle(getString(R.string.style_loading_progress))
            .text(R.string.forgot_my_password_send, getString(R.string.style_button_login))
            .setOnClickListener {
                presenter.resetPassword(
                    codeReset,
                    passwordEditText.text.toString(),
                    confirmPasswordEditText.text.toString()
                )
            }
    }

    override fun onResume() {
        super.onResume()
        BaseAnalytics.screenViewForNoBasedClass(
            idUsuario = userRepository.userId,
            cidadeuf = CustomerPreferences.slugify(userRepository.city, userRepository.uf),
            pageType = "reset-password-new-password",
            cepPreenchido = userRepository.currentPostalCode,
            campanha = CurrentCampaign.instance.currentCampaign,
            mediaInterna = "",
            closeness = "",
            informacoesLojista = "",
            pageSeller = "",
            tipoCadastro = userRepository.cnpj,
            sexo = userRepository.gender,
            customerId = userRepository.userId,
            cardStatus = "",
            screenName = resources.getString(R.string.reset_password_screen_name),
            screenClass = "ResetPasswordActivity",
            timestamp = System.currentTimeMillis()
        )
    }

    /**
     * Finishing after opening the request screen keeps back navigation from returning to a form
     * bound to the expired code.
     */
    override fun showExpiredCode() {
        showErrorDialog(R.string.expired_token_text, R.string.receive_new_link) {
            startActivity(Intent(this, ForgotMyPasswordActivity::class.java))
            finish()
        }
    }

    /**
     * message is a string resource id chosen by the presenter, not literal text.
     */
    override fun showPasswordError(message: Int) {
        Toast.makeText(this, getString(message), Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
        sendButton.startProgress()
    }

    override fun hideLoading() {
        sendButton.stopProgress()
    }

    /**
     * maskedEmail is null because the PasswordChanged branch never displays it. This activity is
     * not finished here.
     */
    override fun onPasswordReset() {
        startActivity(
            Intent(this, ForgotMyPasswordSuccess::class.java)
                .apply {
                    putExtra("info", ForgotPasswordInfo.PasswordChanged)
                    putExtra("maskedEmail", null as String?)
                }
        )
    }

    /**
     * The retry rereads the fields, so it uses the text present when the button is tapped, which
     * may differ from the text that failed.
     */
    override fun showError() {
        showErrorDialog(
            R.string.network_error,
            R.string.try_again,
            { presenter.resetPassword(codeReset, passwordEditText.text.toString(), confirmPasswordEditText.text.toString()) }
        )
    }

    /**
     * Shared by the expired-code and network-error cases. The dialog cannot be dismissed by back
     * or an outside tap, so the user must choose a button; Cancel has no listener and only closes
     * it.
     */
    private fun showErrorDialog(
        messageResource: Int,
        buttonResource: Int,
        positiveButtonListener: () -> Unit
    ) {
        AlertDialog.Builder(this, R.style.DialogTheme)
            .apply {
                setTitle(R.string.ops_title)
                setCancelable(false)
                setMessage(messageResource)
                setPositiveButton(buttonResource) { _, _ -> positiveButtonListener() }
                setNegativeButton(R.string.cancel, null)
            }.show()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
