package newsfeed

/**
 * Loads the news feed banner into its BannerView and forwards banner clicks back to it.
 */
interface BannerPresenter {
    fun loadBanner()

    fun onBannerClicked()
}
