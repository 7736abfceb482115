package cardform

import androidx.annotation.PluralsRes

/** One installment option of the card form: price of each installment and the total, in cents. */
data class Installment(
    val numberInstallment: Int,
    val price: Int,
    val priceDiscount: Int,
    @PluralsRes val labelId: Int
)
