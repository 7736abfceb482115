package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Body of the reset password confirmation; callers only wait for success or failure.
 */
@Keep
class ResetPasswordResponse : Serializable
