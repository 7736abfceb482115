/*
 * Runs one of several click actions on a single View.OnClickListener, chosen by the integer kind
 * given at construction. target and payload are stored as Any and cast inside the chosen branch,
 * so each kind must be created with the matching pair of types, or the click fails with a
 * ClassCastException. Most branches hand the payload to a callback, adapter, activity or fragment
 * held in target. The phone branch also needs the clicked view to be an EditText.
 */
package br.com.talbetra.banner.presentation.ui.carousel

import android.view.View
import android.widget.EditText
import app.review.mapper.BelvaTiaClickListener
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.ga.BannerTrackingFactory
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import br.com.talbetra.uicomponents.choosestore.ChooseStoreAdapter
import br.com.talbetra.uicomponents.selector.SelectorView
import com.shoestock.R
import talbetra.com.napps.review.domain.model.ReviewDescription
import ui.selectdata.SelectableData
import ui.selectdata.SelectableDataAdapter
import mydata.MyDataActivity
import phoneupdate.UpdateDataBottomSheet
import talbetra.com.napps.model.checkout.Person
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain
import talbetra.com.napps.belvatia.presentation.BelvaTiaActivity
import talbetra.com.napps.settings.bravovel.BravoVelFragment

/**
 * Click listener that runs one of several click actions, chosen by [kind],
 * on the captured [target] and [payload].
 */
@Suppress("RedundantConstructorKeyword")
class CarouselActionClickListener constructor(
    val target: Any,
    val payload: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kinds 0 to 7 each have their own branch; any other value, negative ones included, falls
        // to the else branch, which expects a BravoVelFragment target.
        when (kind) {
            // Builds the tracking object from the banner model and passes it to the callback held
            // in target.
            0 -> (target as (BannerTracking) -> Unit).invoke(BannerTrackingFactory.create(payload as BannerViewModel))
            1 -> {
                val holder = target as ChooseStoreAdapter.ViewHolder
                val adapter = payload as ChooseStoreAdapter
                // The clicked row's radio button is checked at once, before the adapter's
                // selection state is updated.
                holder.cellStoreInfoRadioButton.setChecked(true)
                // The previously selected row is rebound so it unchecks.
                if (adapter.selectedPosition != holder.absoluteAdapterPosition) {
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    // notifyItemChanged only schedules the rebind, so by the time the old row
                    // rebinds, selectedPosition already points at the clicked row.
                    adapter.selectedPosition = holder.absoluteAdapterPosition
                }
                // Runs even when the clicked row was already selected, so a repeat click still
                // reports the store.
                adapter.onSelect.invoke(adapter.selectedStore())
            }
            2 -> {
                val selector = target as SelectorView
                // Clicking the already selected second button does nothing.
                if (selector.findViewById<View>(R.id.bt_second_button)?.isSelected != true) {
                    // If bt_second_button is not found, the check still passes, because null is
                    // not equal to true.
                    selector.setSecondCardSelected()
                    (payload as () -> Unit).invoke()
                }
            }
            3 -> (target as (String) -> Unit).invoke(payload as String)
            4 -> (target as SelectableDataAdapter).onSelectData.invoke(payload as SelectableData)
            5 -> {
                val activity = target as MyDataActivity
                val person = payload as Person
                // A click on register_phone_another_edit gives "MOBILE"; a click on any other view
                // id, for example a home phone field, gives "HOME".
                val phoneType = if (v.id == R.id.register_phone_another_edit) {
                    "MOBILE"
                } else {
                    "HOME"
                }
                // The text currently in the clicked field is sent as the old number.
                val oldPhoneNumber = (v as EditText).text.toString()
                val email = person.email
                // The lambda given to the sheet reloads user data through the activity's
                // presenter.
                UpdateDataBottomSheet(oldPhoneNumber, email, phoneType) { activity.presenter.loadUserData() }
                    .show(activity.supportFragmentManager, "UpdateDataChangePhoneBottomSheet")
            }
            // The second argument is passed as null.
            6 -> (target as ProductDetailActivity).onReviewsLoaded(
                payload as ReviewsDetailDomain,
                null,
            )
            7 -> {
                val activity = target as BelvaTiaActivity
                val description = payload as ReviewDescription
                val reportReviewOptionsButton = activity.binding.overflowMenuButton
                val reviewId = description.reviewId
                // The report goes out for the carousel's product.
                val productCode = activity.carouselData.productCode
                val productName = activity.carouselData.productName
                // The listener is built with the review id from the payload and the product from
                // the activity. A null sourceName becomes an empty string. It is then clicked
                // directly with the overflow button, not with v.
                BelvaTiaClickListener(
                    activity,
                    reviewId,
                    productCode,
                    productName,
                    description.sourceName ?: "",
                ).onClick(reportReviewOptionsButton)
            }
            else -> {
                val fragment = target as BravoVelFragment
                val question = payload as Pair<*, *>
                // Only the first element of the pair is used, and it must be an AllItemsBody.
                fragment.presenter.preferenceQuestionSelected(question.first as AllItemsBody)
            }
        }
    }
}
