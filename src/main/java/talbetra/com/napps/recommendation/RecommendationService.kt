package talbetra.com.napps.recommendation

/**
 * The product page's recommendation service, as the page resolves it from Koin.
 */
interface RecommendationService
