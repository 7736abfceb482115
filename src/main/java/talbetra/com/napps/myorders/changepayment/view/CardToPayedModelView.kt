/*
 * Holds a masked card number, installment text and an integer card icon.
 */
package talbetra.com.napps.myorders.changepayment.view

import androidx.annotation.Keep

@Keep
data class CardToPayedModelView(val cardMaskNumber: String,
                                val installment: String,
                                val iconCard: Int)
