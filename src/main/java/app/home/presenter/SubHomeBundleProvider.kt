/*
 * Builds a new Bundle on each call, holding the sub-home path under the key mPathSubHome.
 */
package app.home.presenter

import android.os.Bundle

class SubHomeBundleProvider(private val pathSubHome: String) : Function0<Bundle> {

    override fun invoke(): Bundle {
        val bundle = Bundle()
        bundle.putString("mPathSubHome", pathSubHome)
        return bundle
    }
}
