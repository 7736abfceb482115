/*
 * Extension functions that turn domain banners into view models and view models into tracking
 * objects, with JvmName fixing the class name Java callers use.
 */
@file:JvmName("BannerViewModelKt")

package br.com.talbetra.banner.presentation.ui.model

import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.ga.BannerTrackingFactory
import br.com.talbetra.model.domain.banner.BannerDomain

fun BannerViewModel.transformTo(): BannerTracking = BannerTrackingFactory.create(
    this
)

/**
 * The view model's type comes from criteria.platform, and a null description becomes an empty
 * title.
 */
fun BannerDomain.transformTo(): BannerViewModel = BannerViewModel(
    isUrlExternal = data.isUrlExternal,
    type = criteria.platform,
    url = data.image,
    target = data.target,
    uuid = uuid,
    title = data.description ?: "",
    // Only the horizontal card slider carries its container title
    containerTitle = if (id == "BANNER_CARDS_SLIDER_HORIZONTAL") title ?: "" else "",
    id = id
)

fun List<BannerDomain>.transformTo(): List<BannerViewModel> = map { it.transformTo() }
