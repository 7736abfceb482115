package app.pdp.mapper

import br.com.talbetra.core.orFalse
import br.com.talbetra.core.orZero
import br.com.talbetra.feature_payment_promo.usecase.transform.transformToDomain
import br.com.talbetra.model.domain.torderel.toDomain
import br.com.talbetra.model.domain.product.toDomain
import br.com.talbetra.model.domain.stamp.toDomain
import br.com.talbetra.model.domain.storeconfig.transformToDomain
import br.com.talbetra.questionsanswers.model.toDomain

import talbetra.com.napps.model.pdp.Product
import talbetra.com.napps.model.pdp.toDomain
import talbetra.com.napps.network.api.model.response.review.ReviewsDetail
import talbetra.com.napps.pdp.domain.BenefitDomain
import talbetra.com.napps.pdp.domain.BrandDomain
import talbetra.com.napps.pdp.domain.ColorDomain
import talbetra.com.napps.pdp.domain.DiscountBadgeDomain
import talbetra.com.napps.pdp.domain.FlavorDomain
import talbetra.com.napps.pdp.domain.GiftWrappingDomain
import talbetra.com.napps.pdp.domain.HistogramDomain
import talbetra.com.napps.pdp.domain.ImagesDomain
import talbetra.com.napps.pdp.domain.NpsDomain
import talbetra.com.napps.pdp.domain.OptionDomain
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.ProductTypeDomain
import talbetra.com.napps.pdp.domain.RatingDomain
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain
import talbetra.com.napps.pdp.domain.SellerDomain
import talbetra.com.napps.pdp.domain.SizeDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.pdp.domain.StockInfoDomain
import talbetra.com.napps.pdp.domain.SurveyDomain
import talbetra.com.napps.pdp.domain.TemplateAttributeDomain
import talbetra.com.napps.pdp.domain.VoltageDomain

/**
 * A missing nested object does not produce a null field. If brand is null, for example,
 * BrandDomain is still built, with both arguments taken from orEmpty on a null id and name. A null
 * list becomes an empty list through the orEmpty on the List? returned by ?.map. So
 * templateAttributes = null gives an empty list, while templateAttributes = [null, x] gives two
 * entries, and the first of them is built only from defaults. The nesting depth follows the
 * response: parents hold skus, and skus hold prices.
 */
fun Product.toProductDomain(): ProductDomain {
    // Null entries inside lists are mapped to all-default objects rather than dropped, so each
    // mapped list keeps the size and order of the response. The benefit and benefitWithNcard
    // of each price are always BenefitDomain(); the response's installment data goes to
    // installment and ncardInstallment. totalDiscountInCents is read from the raw
    // paymentBenefit, next to its transformToDomain result.
    return ProductDomain(
        storeId = this.storeId.orEmpty(),
        sku = this.sku.orEmpty(),
        name = this.name.orEmpty(),
        product = this.product.orEmpty(),
        brand = BrandDomain(
            this.brand?.id.orEmpty(),
            this.brand?.name.orEmpty()
        ),
        department = DomainMappers.toDepartmentDomain(this.department),
        videoUrl = this.videoUrl.orEmpty(),
        productType = ProductTypeDomain(
            this.productType?.id.orEmpty(),
            this.productType?.name.orEmpty()
        ),
        visible = this.isVisible.orFalse(),
        giftWrappingDomain = GiftWrappingDomain(this.giftWrapping?.isIsSupported.orFalse()),
        preSale = this.isPreSale.orFalse(),
        additionalDeliveryDays = this.additionalDeliveryDays.orZero(),
        templateAttributes = this.templateAttributes?.map {
            // The arguments are positional and all three are strings, so the order name, value,
            // code must match TemplateAttributeDomain's parameter order. If that constructor is
            // reordered, the compiler still accepts this call and the values are silently swapped.
            TemplateAttributeDomain(
                it?.name.orEmpty(),
                it?.value.orEmpty(),
                it?.code.orEmpty()
            )
        }.orEmpty(),
        parents = this.parents?.map { parent ->
            ParentDomain(
                code = parent?.code.orEmpty(),
                visible = parent?.isVisible.orFalse(),
                available = parent?.isAvailable.orFalse(),
                startingAt = parent?.startingAt.orZero(),
                stamps = parent?.stamps?.map {
                    it.toDomain()
                }.orEmpty(),
                skus = parent?.skus?.map { sku ->
                    SkuDomain(
                        sku = sku?.sku.orEmpty(),
                        name = sku?.name.orEmpty(),
                        description = sku?.description.orEmpty(),
                        longDescription = sku?.longDescription.orEmpty(),
                        weightInGrams = sku?.weightInGrams.orZero(),
                        heightInCm = sku?.heightInCm.orZero(),
                        widthInCm = sku?.widthInCm.orZero(),
                        depthInCm = sku?.depthInCm.orZero(),
                        visible = sku?.isVisible.orFalse(),
                        available = sku?.isAvailable.orFalse(),
                        talbetraDelivery = sku?.isTalbetraDelivery.orFalse(),
                        prices = sku?.prices?.map { priceResponse ->
                            PriceDomain(
                                saleInCents = priceResponse?.saleInCents.orZero(),
                                listInCents = priceResponse?.listInCents.orZero(),
                                ncardInCents = priceResponse?.ncardInCents.orZero(),
                                margin = priceResponse?.margin.orZero(),
                                minPrice = priceResponse?.minPrice.orZero(),
                                seller = SellerDomain(
                                    id = priceResponse?.seller?.id.orEmpty(),
                                    name = priceResponse?.seller?.name.orEmpty(),
                                    nesthoesDelivery = priceResponse?.seller?.isNesthoesDelivery.orFalse()
                                ),
                                benefit = BenefitDomain(),
                                benefitWithNcard = BenefitDomain(),
                                installment = priceResponse?.installment.toDomain(),
                                ncardInstallment = priceResponse?.ncardInstallment.toDomain(),
                                discountBadge = DiscountBadgeDomain(
                                    textColor = priceResponse?.discountBadge?.textColor.orEmpty(),
                                    badgeColor = priceResponse?.discountBadge?.badgeColor.orEmpty(),
                                    percentage = priceResponse?.discountBadge?.percentage.orZero(),
                                    cents = priceResponse?.discountBadge?.cents.orZero()
                                ),
                                available = priceResponse?.isAvailable.orFalse(),
                                paymentMethodPrice = priceResponse?.paymentMethodPriceResponse.transformToDomain(),
                                paymentBenefit = priceResponse?.paymentBenefit.transformToDomain(),
                                paymentMethod = priceResponse?.paymentMethod.orEmpty(),
                                paymentMethodInstallment = priceResponse?.paymentMethodInstallment.orZero(),
                                totalDiscountInCents = priceResponse?.paymentBenefit?.totalDiscountInCents.orZero(),
                                finalPriceWithoutPaymentBenefitDiscount = priceResponse?.finalPriceWithoutPaymentBenefitDiscount.orZero()
                            )
                        }.orEmpty(),
                        size = SizeDomain(
                            code = sku?.size?.code.orEmpty(),
                            label = sku?.size?.label.orEmpty()
                        ),
                        voltageResponse = VoltageDomain(
                            code = sku?.voltageResponse?.code.orEmpty(),
                            label = sku?.voltageResponse?.label.orEmpty()
                        ),
                        origin = sku?.origin.orEmpty(),
                        image = sku?.image.orEmpty(),
                        stamps = sku?.stamps?.map { stamp ->
                            stamp.toDomain()
                        }.orEmpty(),
                        closeness = sku?.closeness?.map { closeness ->
                            closeness.toDomain()
                        }.orEmpty(),
                        stockInfo = StockInfoDomain(
                            sku = sku?.stockInfo?.sku.orEmpty(),
                            quantity = sku?.stockInfo?.quantity.orZero(),
                            lastUnits = sku?.stockInfo?.lastUnits.orFalse()
                        ),
                        interactiveDiscount = sku?.isInteractiveDiscount.orFalse(),
                        ean = sku?.ean?.code.orEmpty(),
                        itemCloseness = sku?.itemCloseness.toDomain()
                    )
                }.orEmpty(),
                images = ImagesDomain(
                    defaultImage = parent?.images?.defaultImage.orEmpty(),
                    window = parent?.images?.window.orEmpty(),
                    showcase = parent?.images?.showcase.orEmpty(),
                    thumbs = parent?.images?.thumbs?.map { it.orEmpty() }.orEmpty(),
                    zooms = parent?.images?.zooms?.map { it.orEmpty() }.orEmpty(),
                    details = parent?.images?.details?.map { it.orEmpty() }.orEmpty()
                ),
                color = ColorDomain(
                    code = parent?.color?.code.orEmpty(),
                    label = parent?.color?.label.orEmpty(),
                    primaryName = parent?.color?.primaryName.orEmpty(),
                    primaryHex = parent?.color?.primaryHex.orEmpty()
                ),
                flavor = FlavorDomain(
                    code = parent?.flavor?.code.orEmpty(),
                    label = parent?.flavor?.label.orEmpty(),
                    primaryName = parent?.flavor?.primaryName.orEmpty(),
                    primaryHex = parent?.flavor?.primaryHex.orEmpty()
                ),
                parentType = parent?.parentType.orEmpty()
            )
        }.orEmpty(),
        genders = this.genders?.map {
            // Each gender element goes through orEmpty in place, so a null entry is replaced
            // rather than dropped. The list keeps its length, and positions stay aligned with the
            // response.
            it.orEmpty()
        }.orEmpty(),
        available = this.isAvailable.orFalse(),
        reviewsDetail = this.reviewsDetail.toReviewsDetailDomain(),
        reviewsDetailWithPhotos = this.reviewsWithPhotosDetail.toReviewsDetailDomain(),
        questionsDetail = this.questionsDetail.toDomain(),
        personalizations = this.personalizations?.map {
            it.toDomain()
        }.orEmpty(),
        personalizationsWithNcard = this.personalizationsWithNcard?.map {
            // Same as personalizations, but read from personalizationsWithNcard.
            it.toDomain()
        }.orEmpty(),
        canBeTransportedByAir = this.isCanBeTransportedByAir.orFalse(),
        sizeChartType = this.sizeChartType.orEmpty(),
        sizeChartTypeFallback = this.sizeChartTypeFallback.orEmpty()
    )
}

/**
 * The receiver is nullable, so toProductDomain can pass a missing reviewsDetail or
 * reviewsWithPhotosDetail straight in. With a null receiver every this?. chain yields null, and
 * the result is a ReviewsDetailDomain built wholly from orEmpty, orZero and orFalse defaults, with
 * empty histogram, reviews and surveys lists. The three review fields then depend on what
 * DomainMappers.toReviewDomain returns for null.
 */
fun ReviewsDetail?.toReviewsDetailDomain(): ReviewsDetailDomain {
    // The top-level numberOfReviews and rating.numberOfReviews are copied from separate response
    // fields. They are not reconciled, so the domain object can hold two different counts if the
    // response does.
    return ReviewsDetailDomain(
        sku = this?.sku.orEmpty(),
        numberOfReviews = this?.numberOfReviews.orZero(),
        percentRecommended = this?.percentRecommended.orZero(),
        rating = RatingDomain(
            numberOfReviews = this?.rating?.numberOfReviews.orZero(),
            stars = this?.rating?.stars.orZero(),
            average = this?.rating?.average.orZero()
        ),
        histogram = this?.histogram?.map {
            // Null histogram entries stay in place as defaults. For example, [null, {starNumber=5,
            // numberOfVotes=3}] maps to two HistogramDomain entries, and the first one is built
            // from orZero on nulls. Consumers that index bars by position therefore see the same
            // order the response had.
            HistogramDomain(
                numberOfVotes = it?.numberOfVotes.orZero(),
                percentOfVotes = it?.percentOfVotes.orZero(),
                starNumber = it?.starNumber.orZero()
            )
        }.orEmpty(),
        bestUsefulReview = DomainMappers.toReviewDomain(this?.bestUsefulReview),
        worstUsefulReview = DomainMappers.toReviewDomain(this?.worstUsefulReview),
        reviews = this?.reviews?.map {
            // Every review, including a null one, goes to DomainMappers.toReviewDomain, the same
            // function used for bestUsefulReview and worstUsefulReview. All review mapping for
            // this object is therefore shared in one place.
            DomainMappers.toReviewDomain(it)
        }.orEmpty(),
        surveys = this?.surveys?.map {
            // Each survey is mapped to a SurveyDomain with its own nested options list. A null
            // options list becomes empty, so a survey that has a description and an average but no
            // options still yields a SurveyDomain.
            SurveyDomain(
                average = it.average.orZero(),
                description = it.description.orEmpty(),
                total = it.total.orZero(),
                options = it.options?.map {
                    // Inside this lambda, it refers to the option, because the inner implicit
                    // parameter shadows the outer survey it. Any survey field needed here would
                    // have to be captured under an explicit name first. Null option entries keep
                    // their position and become OptionDomain objects built from defaults.
                    OptionDomain(
                        description = it?.description.orEmpty(),
                        id = it?.id.orEmpty(),
                        userOption = it?.userOption.orFalse(),
                        weight = it?.weight.orZero()
                    )
                }.orEmpty()
            )
        }.orEmpty(),
        nps = NpsDomain(
            recommendedBuy = this?.nps?.recommendedBuy.orFalse(),
        ),
        productQuality = this?.isProductQuality.orFalse()
    )
}
