/*
 * Routes a dialog button click into one of several screens through a single listener type. The
 * constructor pairs an untyped target with an integer selector. onClick casts the target and calls
 * into it. The listener holds only these two values, so one instance can be attached to any number
 * of dialogs. In the shown branches, the listener dismisses the dialog itself only in the confirm
 * branch, and only the negative-click helper gets the button index.
 */
package app.dialog2

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import com.shoestock.R

import kotlin.jvm.functions.Function0

import talbetra.com.napps.about.AboutFragment
import talbetra.com.napps.core.BottomNavigationActivity
import talbetra.com.napps.more.MoreFragment
import talbetra.com.napps.myaccount.MyAccountFragment

import app.bravovel.BravoVelOnboardingActivity

import br.com.talbetra.uicomponents.alert.onNegativeClick

import addtocart.buybutton.closures.ProductBuyView

/**
 * kind picks both the action and the type target is cast to: 0 AboutFragment, 1 ProductBuyView, 2
 * a (DialogInterface) -> Unit, 3 MoreFragment, 4 MyAccountFragment, 5 Function0, anything else
 * BravoVelOnboardingActivity. If kind and target don't match, the click throws
 * ClassCastException.
 */
class DialogClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    @Override
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val aboutFragment = target as AboutFragment
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // The link comes from a string resource formatted with the app's package id.
                // ACTION_VIEW lets the system pick the handler.
                intent.data = Uri.parse(aboutFragment.getString(R.string.google_play_link, "com.shoestock"))
                aboutFragment.startActivity(intent)
            }
            1 -> {
                val productBuyView = target as ProductBuyView
                // The dialog is closed before the buy view handles the confirmation, so it is no
                // longer showing while that runs.
                dialogInterface.dismiss()
                productBuyView.onDialogConfirmed()
            }
            2 -> {
                // The whole callback, the dialog and the pressed button index are passed to
                // onNegativeClick unchanged.
                @Suppress("UNCHECKED_CAST")
                onNegativeClick(target as (DialogInterface) -> Unit, dialogInterface, i)
            }
            3 -> {
                val moreFragment = target as MoreFragment
                // Runs only when the host activity is a BottomNavigationActivity. Otherwise the
                // click does nothing, and the dialog is not dismissed here.
                if (moreFragment.activity is BottomNavigationActivity) {
                    val activity = moreFragment.activity as BottomNavigationActivity
                    activity.logout()
                    activity.updateCartBadge()
                    // The fragment's views are refreshed only after the activity has logged out
                    // and updated its cart badge.
                    moreFragment.setupLoginViews()
                    moreFragment.updateTitleAndLogout()
                }
            }
            // Removes the social login for the fixed provider key passed here.
            4 -> (target as MyAccountFragment).presenter.removeSocialLogin("APPLE")
            // The callback's return value is ignored.
            5 -> (target as Function0<*>).invoke()
            else -> (target as BravoVelOnboardingActivity).presenterLazy.value.getQuestions()
        }
    }
}
