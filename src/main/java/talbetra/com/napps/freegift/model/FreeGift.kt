package talbetra.com.napps.freegift.model

import android.content.Context
import br.com.talbetra.core.extensions.toPriceFormat
import com.shoestock.R
import talbetra.com.napps.freegift.FreeGiftPromotionUnitEnum
import java.io.Serializable

/**
 * A gift sku of a CART_GIFT promotion. The disclaimer is the promotion's list path; name and
 * image are filled in later from the sku catalog.
 */
class FreeGift(
    context: Context,
    val disclaimer: String?,
    val promotionUnit: FreeGiftPromotionUnitEnum,
    val targetPriceInCents: Long,
    val sku: String
) : Serializable {
    val description: String = context.getString(R.string.free_gift_description, targetPriceInCents.toPriceFormat())
    var name: String? = null
    var image: String? = null
}
