/*
 * Maps nullable seller page network responses into domain models, with a default in place of each
 * missing value. The JvmName fixes the Java-facing class name for these top-level functions.
 */
@file:JvmName("SellerPageSimpleKt")

package br.com.talbetra.sellerpage.domain.model

import br.com.talbetra.core.orFalse
import br.com.talbetra.core.orZero
import br.com.talbetra.model.response.banner.transformTo
import talbetra.com.napps.network.api.model.response.sellerpage.RatingResponse
import talbetra.com.napps.network.api.model.response.sellerpage.SellerPageSimpleResponse

/**
 * A null response yields Rating() with its defaults. Arguments are positional, so they must follow
 * the order of Rating's constructor.
 */
fun RatingResponse?.transformTo(): Rating = if (this != null) {
    Rating(
        numberOfReviews.orZero(),
        stars.orZero(),
        average.orZero(),
        qualifiedStamp.orFalse()
    )
} else Rating()

/**
 * Calls the nullable rating mapper, so a missing rating becomes a default Rating.
 */
fun SellerPageSimpleResponse.transformTo() : SellerPageSimple =
    SellerPageSimple(
        name ?: "",
        logoUrl ?: "",
        productQuality.orFalse(),
        recommendedBuy.orFalse(),
        rating.transformTo(),
        this.banners?.map { it.transformTo() } ?: emptyList()
    )
