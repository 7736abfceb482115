/*
 * Shows the last screen of password recovery, choosing its message from the ForgotPasswordInfo
 * passed as the "info" extra. PasswordChanged shows the reset-success text. EmailSent shows the
 * email-sent text, plus the masked address when one was passed. The back key and the on-screen
 * button both lead to BottomNavigationActivity_. onResume reports a screen view whose page type
 * and screen name follow the same case, with user fields read from the injected UserRepository.
 */
package talbetra.com.napps.login.forgotmypassword

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.ui.invisible
import br.com.talbetra.ui.setColorCompatibility
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.customview.NStyleToolbar
import br.com.talbetra.ui.custom.manager.PropertiesManager
import br.com.talbetra.user.UserRepository
import com.shoestock.R
import talbetra.com.napps.core.BottomNavigationActivity_
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import app.util.CustomerPreferences

class ForgotMyPasswordSuccess : AppCompatActivity(), KoinComponent {

    /**
     * Callers must put a ForgotPasswordInfo under "info", or the cast fails on first access, which
     * comes in onCreate's when.
     */
    val info by lazy { intent.getSerializableExtra("info") as ForgotPasswordInfo }
    /**
     * May be null: ResetPasswordActivity passes an explicit null, and only the EmailSent branch
     * reads it.
     */
    val maskedEmail by lazy { intent.getStringExtra("maskedEmail") }

    private val btnBackToStore: NStyleButton by lazy {
        findViewById(R.id.btn_back_to_store)
    }
    private val tbSuccessForgotMyPassword: NStyleToolbar by lazy {
        findViewById(R.id.tb_success_forgot_my_password)
    }
    private val tvSuccessInfo: NStyleTextView by lazy {
        findViewById(R.id.tv_success_info)
    }
    private val tvSuccessInfoEmailMasked: NStyleTextView by lazy {
        findViewById(R.id.tv_success_info_email_masked)
    }

    /**
     * Koin resolves this on first access, which is in onResume, with this activity as the
     * parameter.
     */
    private val userRepository: UserRepository by inject { parametersOf(this) }

    /**
     * The super call runs the default back handling for this activity, then the home screen is
     * started and this one finished. The store button calls this too, so both paths behave the
     * same.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, BottomNavigationActivity_::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_my_password_success)

        setSupportActionBar(tbSuccessForgotMyPassword)
        supportActionBar?.title = getString(R.string.more_change_password)

        // Skipped when the toolbar has no navigation icon, since navigationIcon is then null.
        tbSuccessForgotMyPassword.navigationIcon?.setColorCompatibility(Color.WHITE)

        // Reads the theme's "secondaryColor" property so the status bar matches the configured
        // style.
        val statusBarColor =
            PropertiesManager.getsInstance(this).getPropertyColor("secondaryColor")
        window.statusBarColor = statusBarColor

        btnBackToStore.setOnClickListener { onBackPressed() }

        // Exhaustive over the sealed class with no else branch. Adding a ForgotPasswordInfo
        // subclass therefore forces updates here and in both whens in onResume.
        when (info) {

            is ForgotPasswordInfo.PasswordChanged -> {
                tvSuccessInfo.text = getString(
                    R.string.forgot_my_password_reset_success
                )
            }

            is ForgotPasswordInfo.EmailSent -> {
                tvSuccessInfo.text = getString(R.string.forgot_my_password_email_success)
                // A null, empty or whitespace-only address hides the masked-email view instead of
                // showing a blank line.
                if (!maskedEmail.isNullOrBlank()) {
                    tvSuccessInfoEmailMasked.text = maskedEmail
                } else {
                    tvSuccessInfoEmailMasked.invisible()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Fields that have no meaning on this screen are sent as empty strings. idUsuario and
        // customerId both carry userId. pageType and screenName are picked by the same info case
        // as the message in onCreate.
        BaseAnalytics.screenViewForNoBasedClass(
            idUsuario = userRepository.userId,
            cidadeuf = CustomerPreferences.slugify(
                userRepository.city,
                userRepository.uf
            ),
            pageType = when (info) {

                is ForgotPasswordInfo.PasswordChanged -> {
                    "reset-password-password-changed"
                }

                is ForgotPasswordInfo.EmailSent -> {
                    "forgot-password-link-sent"
                }
            },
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
            screenName = when (info) {

                is ForgotPasswordInfo.PasswordChanged -> {
                    resources.getString(R.string.reset_password_success_screen_name)
                }

                is ForgotPasswordInfo.EmailSent -> {
                    resources.getString(
                        R.string.forgot_password_success_screen_name
                    )
                }
            },
            screenClass = "ForgotMyPasswordSuccess",
            timestamp = System.currentTimeMillis()
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
