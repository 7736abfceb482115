package checkout.webview

import android.os.Bundle

/**
 * Maps any error to an empty name and bundle, so subscribers get a value instead of the error.
 */
object EmptyPayloadMapper : (Throwable) -> Pair<String, Bundle> {

    override fun invoke(throwable: Throwable) = "" to Bundle()

}
