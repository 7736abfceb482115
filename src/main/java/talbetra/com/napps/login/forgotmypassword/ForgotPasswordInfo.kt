/*
 * Two singleton outcomes of recovery, Serializable so they can travel as an intent extra.
 */
package talbetra.com.napps.login.forgotmypassword

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class ForgotPasswordInfo : Serializable {

    object PasswordChanged : ForgotPasswordInfo()
    object EmailSent : ForgotPasswordInfo()
}
