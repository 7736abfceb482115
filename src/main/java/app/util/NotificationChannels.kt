/*
 * Holds each notification channel definition as a lazily built singleton, plus a list of all four.
 * Building that list also initializes each single channel it reads.
 */
package app.util

internal object NotificationChannels {

    val generalChannel by lazy(GeneralChannelInitializer)

    val promotionChannel by lazy(PromotionChannelInitializer)

    val transactionChannel by lazy(TransactionChannelInitializer)

    val warningChannel by lazy(WarningChannelInitializer)

    val channels by lazy(AllChannelsInitializer)
}
