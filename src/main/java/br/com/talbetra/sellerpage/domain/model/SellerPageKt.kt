/*
 * Maps network responses into the domain SellerPage and splits it into header and info models for
 * UI components. transformTo replaces each missing response value with an empty string, zero,
 * false or an empty list, so the SellerPage never holds nulls from the response.
 */
@file:JvmName("SellerPageKt")

package br.com.talbetra.sellerpage.domain.model

import br.com.talbetra.core.orFalse
import br.com.talbetra.core.orZero
import br.com.talbetra.uicomponents.sellerheader.SellerHeader
import br.com.talbetra.uicomponents.sellerinfo.model.SellerInfo

import talbetra.com.napps.network.api.model.response.sellerpage.SellerPageFullResponse

/**
 * Arguments are positional, so their order must match SellerHeader's parameter order.
 */
fun SellerPage.getHeader() =
        SellerHeader(icon, name, average, numberReviews, dateInit, isContainReviews)

fun SellerPage.getInfo() = SellerInfo(name, description, numberDocument, companyName)


fun talbetra.com.napps.network.api.model.response.review.Histogram?.transformTo(): Histogram = when (this) {
    // A null histogram entry becomes an all-zero Histogram instead of being dropped, so the mapped
    // list keeps its length.
    null -> Histogram()
    else -> Histogram(
            numberOfVotes = numberOfVotes,
            percentOfVotes = percentOfVotes,
            starNumber = starNumber.toFloat()
    )
}

/**
 * isContainReviews is false both when the review list is null and when it is empty.
 */
fun SellerPageFullResponse.transformTo() = SellerPage(
        icon = seller?.logoUrl.orEmpty(),
        name = seller?.name.orEmpty(),
        numberReviews = reviews?.rating?.numberOfReviews.orZero(),
        starts = reviews?.rating?.stars.orZero(),
        average = reviews?.rating?.average.orZero(),
        dateInit = seller?.startDate.orEmpty(),
        description = seller?.description.orEmpty(),
        numberDocument = seller?.cnpj.orEmpty(),
        companyName = seller?.companyName.orEmpty(),
        isQualityProduct = reviews?.isProductQuality.orFalse(),
        isRecommendedBuy = reviews?.nps?.recommendedBuy.orFalse(),
        histograms = reviews?.histogram?.map { it.transformTo() } ?: emptyList(),
        isContainReviews = reviews?.reviews?.isNotEmpty() ?: false
)
