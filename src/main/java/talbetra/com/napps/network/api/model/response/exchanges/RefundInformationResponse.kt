/*
 * Groups refund details in one immutable value: the account holder and their document, the bank
 * code, name and branch, the account number and type, the card brand and last four digits, the
 * refund option, and the amount.
 */
package talbetra.com.napps.network.api.model.response.exchanges

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The amount is a whole count of cents, so 1999 stands for 19.99 in currency units, and like every
 * other field it may be null.
 */
@Keep
data class RefundInformationResponse(val accountHolder: String?,
                                     val accountHolderDocument: String?,
                                     val bankCode: String?,
                                     val bankName: String?,
                                     val accountNumber: String?,
                                     val bankBranch: String?,
                                     val accountType: String?,
                                     val refundOption: String?,
                                     val valueInCents: Int?,
                                     val brand: String?,
                                     val lastFourDigits: String?) : Serializable {
    /**
     * Writes every field in declaration order, including the account number and the holder's
     * document.
     */
    override fun toString(): String {
        return "RefundInformationResponse(accountHolder=$accountHolder, accountHolderDocument=$accountHolderDocument, bankCode=$bankCode, bankName=$bankName, accountNumber=$accountNumber, bankBranch=$bankBranch, accountType=$accountType, refundOption=$refundOption, valueInCents=$valueInCents, brand=$brand, lastFourDigits=$lastFourDigits)"
    }
}
