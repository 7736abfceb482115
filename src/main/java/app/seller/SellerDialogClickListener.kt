/*
 * Click handler that shows seller information either in the product page's seller bottom sheet or
 * in a plain alert dialog. When the seller view has a listener, the listener leads to the
 * ProductDetailActivity and its seller fragment; otherwise a cancelable dialog with the given
 * title, message and an OK button is built.
 */
package app.seller

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.shoestock.R
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.seller.SellerView
import app.pdp.listeners.PersonalizationResetHandler
import app.pdp.listeners.SellerPageBottomSheet

class SellerDialogClickListener(
    private val sellerView: SellerView,
    private val title: String,
    private val message: String
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (sellerView.listener != null) {
            val customization = sellerView.listener
            // The listener must be a PersonalizationResetHandler; any other type makes this cast
            // throw.
            val customizationHandler = customization as PersonalizationResetHandler
            val activity: ProductDetailActivity = customizationHandler.activity
            // Returning while the sheet is already added keeps a repeated tap from showing the
            // same fragment twice.
            if (activity.sellerFragment != null && activity.sellerFragment!!.isAdded) return
            val modalBottomSheet: SellerPageBottomSheet? = activity.sellerFragment
            // With no seller fragment nothing is shown, and the dialog branch is not used either.
            if (modalBottomSheet != null) {
                modalBottomSheet.headerMessage = message
                modalBottomSheet.show(
                    activity.supportFragmentManager,
                    "BottomSheetDialogFragment"
                )
            }
        } else {
            val builder = AlertDialog.Builder(sellerView.context, R.style.DialogTheme)
            builder.setTitle(title)
            builder.setCancelable(true)
            builder.setMessage(message)
            // A null click listener means the button only dismisses the dialog.
            builder.setPositiveButton(sellerView.context.getString(R.string.dialog_ok), null)
            val alert = builder.create()
            alert.show()
        }
    }
}
