/*
 * Turns one home-layout record into the structure for its section. transformToDefaultStructure
 * picks a branch by the record's type string and copies only the fields that branch needs.
 * Banner-like types, including the seller page, become BannerStructure. The daily offer becomes
 * TelvoVioStructure, three types map to shared singleton objects, and recommendation and the ads
 * carousel get their own data classes. Any unmatched type, including an empty one, yields
 * EmptyStructure, and matching is exact and case-sensitive on the constant values below.
 */
package br.com.talbetra.model.domain.home

/**
 * Branches compare the type against these values rather than the constant names, so
 * TYPE_BANNER_ONLY matches a record whose type is BANNER_SINGLE.
 */
const val TYPE_BANNER_ONLY = "BANNER_SINGLE"
const val TYPE_BANNER_STRIPE = "BANNER_STRIPE"
const val TYPE_BANNER_VERTICAL = "BANNER_VERTICAL"
const val TYPE_BANNER_HORIZONTAL = "BANNER_HORIZONTAL"
const val TYPE_BANNER_TRIO_HORIZONTAL = "BANNER_TRIO_HORIZONTAL"
const val TYPE_BANNER_CAROUSEL = "BANNER_CAROUSEL"
const val TYPE_BANNER_GRID = "BANNER_GRID"
/**
 * The value has a suffix that the name lacks, so a record typed BANNER_SLIDER falls through to
 * EmptyStructure and only BANNER_SLIDER_2 reaches the slider branch.
 */
const val TYPE_BANNER_SLIDER = "BANNER_SLIDER_2"
const val TYPE_BANNER_BIG = "BANNER_BIG"
const val TYPE_BANNER_CARDS_SLIDER_HORIZONTAL = "BANNER_CARDS_SLIDER_HORIZONTAL"
const val TYPE_BANNER_SLIDER_HORIZONTAL = "BANNER_SLIDER_HORIZONTAL"

const val TYPE_SELLER_PAGE = "SELLER_PAGE_HOME"
const val TYPE_DAILY_OFFER = "DAILY_OFFER"
const val TYPE_NCARD_SURPRISED = "NCARD_SURPRISED"
const val TYPE_NEWS_FEED = "NEWS_FEED"
const val TYPE_MENU_CATEGORY = "MENU_CATEGORY"
const val TYPE_RECOMMENDATION = "RECOMMENDATION"
const val TYPE_ZENMERO_ADS_CAROUSEL = "ZENMERO_ADS_CAROUSEL"

const val DEFAULT_BANNER_PLATFORM = "APP"

/**
 * Every BannerStructure branch takes campaign from this argument, which defaults to empty, rather
 * than from the record, and copies the record's type, group and idBanner unchanged.
 */
fun HomeStructureDataDomain.transformToDefaultStructure(campaign: String = ""): DefaultStructure {
    return when (this.type) {
        TYPE_BANNER_ONLY -> BannerStructure(
            type = this.type,
            group = this.group,
            campaign = campaign,
            idBanner = this.idBanner
        )
        TYPE_BANNER_STRIPE -> BannerStructure(
            type = this.type,
            group = this.group,
            campaign = campaign,
            idBanner = this.idBanner
        )
        TYPE_BANNER_HORIZONTAL -> BannerStructure(
            type = this.type,
            group = this.group,
            campaign = campaign,
            idBanner = this.idBanner
        )
        TYPE_BANNER_VERTICAL -> BannerStructure(
            type = this.type,
            group = this.group,
            campaign = campaign,
            idBanner = this.idBanner
        )
        // Only the grid passes quantity on, and it may be null.
        TYPE_BANNER_GRID -> BannerStructure(
            type = this.type,
            group = this.group,
            campaign = campaign,
            idBanner = this.idBanner,
            quantity = this.quantity
        )
        TYPE_BANNER_SLIDER -> BannerStructure(
            type = this.type,
            group = this.group,
            campaign = campaign,
            idBanner = this.idBanner
        )
        TYPE_BANNER_BIG -> BannerStructure(
            type = this.type,
            group = this.group,
            campaign = campaign,
            idBanner = this.idBanner
        )
        TYPE_BANNER_TRIO_HORIZONTAL -> BannerStructure(
            type = this.type,
            group = this.group,
            campaign = campaign,
            idBanner = this.idBanner
        )
        // Carousel is the one banner type that also carries the record's title.
        TYPE_BANNER_CAROUSEL -> BannerStructure(
            type = this.type,
            group = this.group,
            campaign = campaign,
            idBanner = this.idBanner,
            title = this.title
        )
        TYPE_BANNER_CARDS_SLIDER_HORIZONTAL -> BannerStructure(
            type = this.type,
            group = this.group,
            campaign = campaign,
            idBanner = this.idBanner,
        )
        TYPE_BANNER_SLIDER_HORIZONTAL -> BannerStructure(
            type = this.type,
            group = this.group,
            campaign = campaign,
            idBanner = this.idBanner,

            )
        TYPE_SELLER_PAGE -> BannerStructure(
            type = this.type,
            group = this.group,
            campaign = campaign,
            idBanner = this.idBanner,
        )
        // Only this branch reads the record's platform field.
        TYPE_DAILY_OFFER -> TelvoVioStructure(platform = this.platform)
        // These three types return shared objects, so nothing from the record reaches them.
        TYPE_NCARD_SURPRISED -> NcardSurprisedStructure
        TYPE_NEWS_FEED -> NewsFeedStructure
        TYPE_MENU_CATEGORY -> MenuCategoryStructure
        // Position stays null when the record had none.
        TYPE_RECOMMENDATION -> RecommendationStructure(type = this.type, position = this.position)

        // Keeps the record's title as well as its type.
        TYPE_ZENMERO_ADS_CAROUSEL -> LorneRelStructure(
            type = this.type,
            title = this.title
        )
        else -> EmptyStructure
    }
}
