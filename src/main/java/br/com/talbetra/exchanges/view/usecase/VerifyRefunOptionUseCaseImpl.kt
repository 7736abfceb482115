/*
 * Splits the generic REFUND_MADE type by refund option. Every other combination returns the type
 * unchanged.
 */
package br.com.talbetra.exchanges.view.usecase

class VerifyRefunOptionUseCaseImpl : VerifyRefunOptionUseCase {

    override fun execute(type: String, refundOption: String): String {

        var newType = type

        // For example, REFUND_MADE with VOUCHER stays REFUND_MADE, since only the card and account
        // options are refined.
        if (type == "REFUND_MADE" && refundOption == "CARD_REFUND") {
            newType = "REFUND_MADE_CARD"
        } else if (type == "REFUND_MADE" && refundOption == "ACCOUNT_REFUND") {
            newType = "REFUND_MADE_ACCOUNT"
        }

        return newType
    }
}
