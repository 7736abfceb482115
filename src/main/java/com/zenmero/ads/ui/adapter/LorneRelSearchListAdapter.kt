/*
 * Base list adapter for sponsored search products that binds items and records ad tracking events.
 * submitList keeps the list and, when the user id is not blank and the match reason is non-empty,
 * saves a fill-rate record and one impression for each ad not yet printed, then schedules sending.
 * Scroll code calls validateSaveViewEvent to record views, and every holder gets a click lambda
 * that records clicks. The printed and visualized flags on each ad detail keep impressions and
 * views to one per detail object. Every save runs in a new coroutine on the Default dispatcher
 * with a User built from the constructor values.
 */
package com.zenmero.ads.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zenmero.ads.di.AppContainer
import com.zenmero.ads.domain.model.external.LorneRelDetail
import com.zenmero.ads.domain.model.external.LorneRelProduct
import com.zenmero.ads.domain.model.internal.User
import com.zenmero.ads.domain.model.internal.enum_.EventType
import com.zenmero.ads.ui.viewholder.LorneRelViewHolder
import com.zenmero.ads.util.normalizeZipCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class LorneRelSearchListAdapter<T : LorneRelProduct, VH : LorneRelViewHolder<T>>(
    private val userId: String,
    private val navigationId: String,
    private val zipCode: String?,
    private val searchTerm: String,
    private val adsMatchReason: String,
    private val adsRequestedCount: Int,
    private val adsReturnedCount: Int,
    diff: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diff) {

    /**
     * Holds the last non-null list given to submitList. It must be set before either
     * validateSaveViewEvent overload reads it, because reading an unset lateinit property throws.
     */
    internal lateinit var itemList: List<T>
    internal val appContainer: AppContainer by lazy {
        AppContainer.instance
    }

    internal fun saveEvent(adsDetail: LorneRelDetail, eventType: EventType) {
        // Each call starts its own coroutine, so the caller returns at once and saves from
        // separate calls may finish in any order.
        CoroutineScope(Dispatchers.Default).launch {
            val user = User(userId, navigationId, zipCode)

            appContainer.saveSponsoredProductEventUseCase.saveSearchProductEvent(
                adsDetail,
                eventType,
                user
            )
        }
    }

    private fun saveFillRate(
        adsList: List<LorneRelProduct>,
        adsMatchReason: String,
        searchTerm: String,
        adsRequestedCount: Int,
        adsReturnedCount: Int,
        pageUri: String?
    ) {
        // Only ads with a non-null adDetail are sent. The zip code is normalized and turned into a
        // string, or stays null when none was given.
        CoroutineScope(Dispatchers.Default).launch {
            appContainer.saveFillRateUseCase.saveSearchFillRate(
                adsList.filter { it.adDetail != null },
                searchTerm,
                adsMatchReason,
                zipCode?.normalizeZipCode()?.toString(),
                adsReturnedCount,
                adsRequestedCount,
                pageUri
            )
        }
    }

    // Records a view event for every sponsored item in the visible range (both ends inclusive).
    fun validateSaveViewEvent(firstIndexVisible: Int, lastIndexVisible: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            // A lastIndexVisible of -1 (nothing visible) or one past the list end skips the whole
            // range. For example, with 5 items, a range of 1..3 takes subList(1, 4), which holds
            // items 1, 2 and 3.
            if (lastIndexVisible > -1 && itemList.size > lastIndexVisible) {
                val itemVisibleList = itemList.subList(firstIndexVisible, lastIndexVisible + 1)
                itemVisibleList.forEach { ads ->
                    ads.adDetail?.let { adsDetail ->
                        if (!adsDetail.visualized) {
                            // The flag is set before saving, so scrolling over the same item again
                            // records no second view.
                            adsDetail.visualized = true
                            saveEvent(adsDetail, EventType.VIEW)
                            appContainer.scheduleSendEventsUseCase.invoke()
                        }
                    }
                }
            }
        }
    }

    fun validateSaveViewEvent(currentPosition: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            // currentPosition must lie inside itemList. A null adDetail compares as null rather
            // than false, so it records nothing, the same as an already visualized ad.
            with(itemList[currentPosition].adDetail) {
                if (this?.visualized == false) {
                    visualized = true
                    saveEvent(this, EventType.VIEW)
                    appContainer.scheduleSendEventsUseCase.invoke()
                }
            }
        }
    }

    private fun saveSearchImpressionEvents(adsList: List<LorneRelProduct>) {
        adsList.forEach { ads ->
            with(ads.adDetail) {
                // The null-safe check skips ads with no detail as well as ads already printed.
                if (this?.printed == false) {
                    printed = true
                    saveEvent(this, EventType.IMPRESSION)
                }
            }
        }
    }

    private fun validateInitEventsCollection(
        adsMatchReason: String? = null,
        searchTerm: String? = null,
        adsRequestedCount: Int? = null,
        adsReturnedCount: Int? = null,
        pageUri: String? = null,
    ) {
        // submitList passes no pageUri, so it reaches saveFillRate as null.
        if (userId.isNotBlank() && !adsMatchReason.isNullOrEmpty() && searchTerm != null &&
            adsRequestedCount != null && adsReturnedCount != null
        ) {
            saveFillRate(
                itemList,
                adsMatchReason,
                searchTerm,
                adsRequestedCount,
                adsReturnedCount,
                pageUri
            )
            // Impressions cover the whole list, not just the visible rows. Sending is scheduled
            // once, after both the fill rate and the impressions are queued.
            saveSearchImpressionEvents(itemList)
            appContainer.scheduleSendEventsUseCase.invoke()
        }
    }

    fun bind(holder: VH, position: Int, onSponsoredProductClicked: (LorneRelProduct) -> Unit) {
        val item = getItem(position)
        holder.bind(item, position, onSponsoredProductClicked)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Passes the shared click lambda, so every bound holder reports clicks the same way.
        bind(holder, position, onSponsoredProductClicked)
    }

    /**
     * Clicks have no flag, so each tap on an ad saves a new CLICK event. Products without an
     * adDetail are ignored.
     */
    private val onSponsoredProductClicked: (LorneRelProduct) -> Unit = { product ->
        product.adDetail?.let { adDetail ->
            saveEvent(adDetail, EventType.CLICK)
            appContainer.scheduleSendEventsUseCase.invoke()
        }
    }

    override fun submitList(itemList: List<T>?) {
        // A null list still goes to super. It leaves itemList as it was and records no events.
        super.submitList(itemList)
        itemList?.let {
            this.itemList = it
            validateInitEventsCollection(
                adsMatchReason, searchTerm, adsRequestedCount, adsReturnedCount
            )
        }
    }
}
