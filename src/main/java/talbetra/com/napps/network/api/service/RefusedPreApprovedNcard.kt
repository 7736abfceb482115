package talbetra.com.napps.network.api.service

import androidx.annotation.Keep

/**
 * Defaults to true, so a no-argument instance always reports a refusal.
 */
@Keep
data class RefusedPreApprovedNcard(val preApprovedRefused: Boolean = true)
