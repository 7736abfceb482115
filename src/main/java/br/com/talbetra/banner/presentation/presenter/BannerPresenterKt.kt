/*
 * Maps between the presenter, domain and view models: a Banner becomes request data, and each
 * domain banner becomes a view model.
 */
@file:JvmName("BannerPresenterKt")

package br.com.talbetra.banner.presentation.presenter

import br.com.talbetra.banner.domain.model.BannerData
import br.com.talbetra.banner.domain.model.BannerDomain
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel

/**
 * type and title are not carried into BannerData, and bannerId is passed as idBanner.
 */
internal fun Banner.transformTo() = BannerData(
    platform = this.platform,
    clusterIds = this.clusterIds,
    campaign = this.campaign,
    idBanner = this.bannerId,
    sellerId = this.sellerId
)

internal fun BannerDomain.transformTo(): BannerViewModel = BannerViewModel(
    this.criteria.platform,
    this.data.image,
    this.data.target
)

/**
 * Keeps the input order and size, so an empty list gives an empty list.
 */
internal fun List<BannerDomain>.transformTo(): List<BannerViewModel> = this.map { it.transformTo() }
