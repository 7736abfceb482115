/*
 * Holds personalization state and result handling for the product detail activity.
 * resetPersonalization empties the activity's personalization list and clears the attribute
 * modal's personalization, skipping the modal when it is null. onActivityResult opens the cart
 * after a RESULT_OK result whose data has a "destination" extra.
 */
package app.pdp.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.deeplink2.openCart
import app.personalization.PersonalizationEditWidget
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.seller.SellerView

class PersonalizationResetHandler(val activity: ProductDetailActivity) :
    PersonalizationEditWidget.PersonalizationListener, SellerView.SellerListener,
    ActivityResultCallback<ActivityResult> {
    fun resetPersonalization() {
        activity.personalizationList = emptyList()
        activity.attributeModal?.personalization = null
    }

    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        if (data != null && resultCode == Activity.RESULT_OK && data.hasExtra("destination")) {
            openCart(activity)
        }
    }
}
