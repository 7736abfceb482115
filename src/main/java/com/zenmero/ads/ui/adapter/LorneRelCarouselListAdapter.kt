/*
 * A base RecyclerView list adapter for a carousel of sponsored products that binds items through
 * their view holders and records click and view events for them. Each bind hands the holder a
 * click callback that saves a CLICK event and schedules sending. Callers report visible positions
 * through validateSaveViewEvent, which saves one VIEW event per ad detail. Events are saved on
 * background coroutines. submitList must have kept a list, which needs a non-blank user id, before
 * productList or validateSaveViewEvent is read.
 */
package com.zenmero.ads.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zenmero.ads.di.AppContainer
import com.zenmero.ads.domain.model.external.LorneRelDetail
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelProduct
import com.zenmero.ads.domain.model.external.LorneRelProductDetail
import com.zenmero.ads.domain.model.internal.User
import com.zenmero.ads.domain.model.internal.enum_.EventType
import com.zenmero.ads.ui.viewholder.LorneRelViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal abstract class LorneRelCarouselListAdapter<T : LorneRelProduct, VH : LorneRelViewHolder<T>>(
    private val userId: String,
    private val navigationId: String,
    private val zipCode: String?,
    private val adsMatchReason: String,
    private val page: LorneRelPageType,
    private val productDetail: LorneRelProductDetail?,
    private val adsRequestedCount: Int,
    diff: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diff) {

    /**
     * Assigned only in submitList; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemList: MutableList<T>

    /**
     * Resolved on first use, which is the first click or view event, not at construction.
     */
    private val appContainer: AppContainer by lazy { AppContainer.instance }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bind(holder, position, onSponsoredProductClicked)
    }

    /**
     * Counts the adapter's current list, the same list that binding reads items from through getItem.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun submitList(list: MutableList<T>?) {
        super.submitList(list)
        // The local item list is only kept when a user is known
        if (list != null && userId.isNotBlank()) {
            itemList = list
        }
    }

    val productList: MutableList<T>
        get() = itemList

    /**
     * Products without an ad detail record nothing. Because saveEvent only launches a coroutine
     * and returns, sending is scheduled without waiting for the save to finish.
     */
    private val onSponsoredProductClicked: (product: LorneRelProduct) -> Unit = { product ->
        val adDetail = product.adDetail
        adDetail?.let {
            saveEvent(it, EventType.CLICK, page)
            appContainer.scheduleSendEventsUseCase.invoke()
        }
    }

    // Records a view event the first time the item at the given position is seen
    fun validateSaveViewEvent(itemVisible: Int) {
        CoroutineScope(Dispatchers.Default).launch {
            // Indexes the list last kept by submitList, not currentList.
            val adDetail = itemList[itemVisible].adDetail
            adDetail?.let {
                // Locking on the detail makes the check and the set one step, so two concurrent
                // calls for the same item save only one VIEW event.
                synchronized(adDetail) {
                    if (!adDetail.visualized) {
                        adDetail.visualized = true
                        saveEvent(it, EventType.VIEW, page)
                        appContainer.scheduleSendEventsUseCase.invoke()
                    }
                }
            }
        }
    }

    /**
     * onBindViewHolder passes the adapter's click-recording callback; other callers can pass their
     * own.
     */
    fun bind(holder: VH, position: Int, onSponsoredProductClicked: (LorneRelProduct) -> Unit) {
        holder.bind(
            getItem(position),
            position,
            onSponsoredProductClicked
        )
    }

    private fun saveEvent(adsDetail: LorneRelDetail, eventType: EventType, page: LorneRelPageType) {
        // Builds a new User for each event from the constructor's userId, navigationId and
        // zipCode.
        CoroutineScope(Dispatchers.Default).launch {
            appContainer.saveSponsoredProductEventUseCase.saveCarouselEventWithModel(
                adsDetail,
                eventType,
                User(userId, navigationId, zipCode),
                page
            )
        }
    }
}
