/*
 * Callbacks the presenter uses to drive the free-gift bottom sheet, added to the base view
 * contract.
 */
package app.freegift

import java.util.ArrayList

import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.freegift.model.FreeGift

interface FreeGiftView : BaseContract.BaseView {
    fun showError()
    fun setupListeners()
    fun showFreeGifts(giftList: ArrayList<FreeGift>)
    fun showChooseGiftMessage()
}
