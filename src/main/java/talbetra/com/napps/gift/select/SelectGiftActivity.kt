/*
 * promotion and adapter are set before init, which gives the adapter the promotion's gift items
 * and binds the list. The adapter flips each gift's isSelected in place, so the continue click
 * reads the choices back from those same objects.
 */
package talbetra.com.napps.gift.select

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.model.checkout.Promotion

/**
 * Lists the gifts of a promotion (the "mPromotion" extra) to choose from. Continue returns the
 * promotion, its selected gift skus set to the checked gifts, as the result.
 */
open class SelectGiftActivity : BaseActivity() {

    @JvmField
    var promotion: Promotion? = null

    @JvmField
    var adapter: SelectGiftAdapter? = null

    @JvmField
    var giftList: RecyclerView? = null

    @JvmField
    var giftContinue: NStyleTextView? = null

    override fun init() {
        super.init()
        // No promotion or no gift items gives an empty list, so continue then sends no selected
        // skus.
        val gifts = promotion?.giftItems.orEmpty()
        adapter?.items = gifts
        giftList?.layoutManager = LinearLayoutManager(this)
        giftList?.adapter = adapter
        giftContinue?.setOnClickListener {
            // Skus keep the list's order; with nothing checked, the selection is an empty list.
            promotion?.selectedGiftSkus = gifts.filter { it.isSelected }.map { it.sku }
            setResult(Activity.RESULT_OK, Intent().putExtra("mPromotion", promotion))
            finish()
        }
    }

    override fun pageType(): String = ""

    override fun screenName(): String = ""

    override fun pageLocation(): String = this::class.simpleName ?: ""

    override fun screenClass(): String = ""

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")
}
