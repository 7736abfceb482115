/*
 * Shows or hides the up button on the fragment's activity action bar. Only true enables it, while
 * false and null both disable it. Nothing happens when the activity or its action bar is missing.
 */
package app.more

import talbetra.com.napps.more.MoreWebviewFragment

class WebviewActionBarToggle(private val fragment: MoreWebviewFragment) :
    Function1<Boolean?, Unit> {
    override fun invoke(enabled: Boolean?) {
        when (enabled) {
            true -> {
                fragment.getBaseActivity()
                    ?.supportActionBar
                    ?.setDisplayHomeAsUpEnabled(true)
            }
            else -> {
                fragment.getBaseActivity()
                    ?.supportActionBar
                    ?.setDisplayHomeAsUpEnabled(false)
            }
        }
    }
}
