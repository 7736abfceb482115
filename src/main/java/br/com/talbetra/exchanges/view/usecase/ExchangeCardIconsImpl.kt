/*
 * Maps a card brand name to a drawable resource id for the card icon. Matching ignores case, so
 * "VISA" and "Visa" both give the visa drawable.
 */
package br.com.talbetra.exchanges.view.usecase

import br.com.talbetra.exchanges.R
import br.com.talbetra.uicomponents.text.TextUtils

class ExchangeCardIconsImpl : ExchangeCardIconsUseCase {

    override fun execute(flag: String): Int {
        return when {
            // When TextUtils.isNullOrEmpty reports the flag, 0 is returned instead of a drawable
            // id.
            TextUtils.isNullOrEmpty(flag) -> 0
            else -> {
                // Unknown brands fall back to the generic credit-card drawable. Both listed
                // spellings of diners club share one icon.
                when (flag.toLowerCase()) {
                    "hipercard" -> R.drawable.hipercard
                    "mastercard" -> R.drawable.mastercard
                    "visa" -> R.drawable.visa
                    "american express" -> R.drawable.americanexpress
                    "diners club" -> R.drawable.dinersclub
                    "dinners club" -> R.drawable.dinersclub
                    "elo" -> R.drawable.elo
                    "ncard" -> R.drawable.ic_card_ncard
                    "naranja" -> R.drawable.naranja
                    else -> R.drawable.ic_credit_card
                }
            }
        }
    }
}
