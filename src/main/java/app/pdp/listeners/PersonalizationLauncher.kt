/*
 * Builds and starts a personalization screen for the product detail activity, and reacts when such
 * a screen returns. launchPersonalization picks the target from its inputs. With edit data, it
 * starts the personalization edit activity, filled from that data. Without it, it starts the
 * third-party personalization activity, filled from the domain object. Both intents go through the
 * activity's postalCodeLauncher with null options. onActivityResult opens the cart only when a
 * result carries data, RESULT_OK and a "destination" extra.
 */
package app.pdp.listeners

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.deeplink2.openCart
import launchers.PersonalizationLaunchCallback
import java.util.ArrayList
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.pdp.personalization.PersonalizationEditActivity_
import talbetra.com.napps.pdp.personalization.PersonalizationEditData
import talbetra.com.napps.personalizations.Personalization3PActivity
import talbetra.com.napps.personalizations.usecase.model.PersonalizationDomain

class PersonalizationLauncher(val activity: ProductDetailActivity) :
    PersonalizationLaunchCallback, ActivityResultCallback<ActivityResult> {
    override fun launchPersonalization(editData: Any?, domain: Any?) {
        // Both parameters arrive untyped and are cast here; null passes the cast, but a non-null
        // value of another type throws ClassCastException.
        editData as PersonalizationEditData?
        domain as PersonalizationDomain?
        val intent = if (editData != null) {
            Intent(activity, PersonalizationEditActivity_::class.java).apply {
                putExtra("SKY_EXTRA_VALUES", editData.sku)
                putExtra("REVIEWS_PRODUCT_EXTRA_VALUES", editData.mReviewsDetails)
                putExtra("NAME_PRODUCT_EXTRA_VALUES", editData.mTitleProduct)
                putExtra("SIZE_PRODUCT_EXTRA_VALUES", editData.size)
                // The list is copied into an ArrayList, which is Serializable, so it can travel as
                // an intent extra.
                putExtra("PERSONALIZATION_PRODUCT_EXTRA_VALUES", ArrayList(editData.personalizationList))
                putExtra("IMAGE_PRODUCT_EXTRA_VALUES", editData.mImages)
                putExtra(
                    "product_extra_values",
                    editData.mPersonalizationValues
                )
                putExtra(
                    "NCARD_PERSONALIZATION_EXTRA_VALUES",
                    ArrayList(editData.mPersonalizationNCard)
                )
                putExtra("PERSONALIZATION_DOMAIN_EXTRA_VALUES", editData.personalizationDomain)
                // The seller id is also sent on its own, read from the personalization domain
                // already put above.
                putExtra("SELLER_ID_EXTRA_VALUES", editData.personalizationDomain.sellerId)
            }
        } else {
            Intent(
                activity,
                Personalization3PActivity::class.java
            ).apply {
                // Reached only when editData is null, so domain must then be non-null or the !!
                // throws NullPointerException.
                putExtra("EAN_EXTRA", domain!!.eanCode)
                putExtra("PRICE_EXTRA", domain.priceInCents)
                putExtra("PROVIDER_EXTRA", domain.provider)
                putExtra("SELLER_ID_EXTRA", domain.sellerId)
            }
        }
        activity.postalCodeLauncher.launch(intent, null)
    }

    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        // All three checks must hold; a cancelled screen, missing data or no "destination" extra
        // means nothing happens.
        if (data != null && resultCode == Activity.RESULT_OK && data.hasExtra("destination")) {
            openCart(activity)
        }
    }
}
