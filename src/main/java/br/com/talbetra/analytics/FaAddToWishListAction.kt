/*
 * Captures one wish-list product's price, currency, identity, catalogue and stamp fields. When
 * invoked with a FirebaseLogger, it hands the logger a FaAddToWishListDispatchAction built from
 * them, and that action fills the wish-list payload.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger

internal class FaAddToWishListAction(
        private val price: Double,
        private val currency: String,
        private val contentId: String,
        private val name: String,
        private val brand: String,
        private val category: String,
        private val productStamp: String,
        private val seasonStamp: String,
        private val promoStamp: String,
        private val logisticsStamp: String,
        private val highlightStamp: String,
        private val hiddenStamps: String
        ) : (FirebaseLogger) -> Unit {
    override fun invoke(fa: FirebaseLogger) {
        // Arguments must follow FaAddToWishListDispatchAction's constructor order. Eleven of the
        // twelve are Strings, so swapping two still compiles but mislabels the fields.
        fa.dispatchAddToWishList(FaAddToWishListDispatchAction(price, currency, contentId, name, brand, category,
                productStamp, seasonStamp, promoStamp, logisticsStamp, highlightStamp, hiddenStamps))
    }
}
