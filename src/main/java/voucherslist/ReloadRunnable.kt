package voucherslist

import talbetra.com.napps.myvouchers.VouchersListFragment

/**
 * Posted when the login opened from the list returns without RESULT_OK: loads the list if the user
 * is logged in after all, otherwise leaves the screen.
 */
class ReloadRunnable(private val fragment: VouchersListFragment) : Runnable {
    override fun run() {
        if (fragment.isUserLoggedIn()) {
            fragment.presenter.loadVouchers()
        } else {
            fragment.activity?.onBackPressed()
        }
    }
}
