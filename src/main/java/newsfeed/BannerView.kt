/*
 * Display contract for a banner, implemented by NewsFeedBannerLayout.
 */
package newsfeed

interface BannerView {
    fun showBanner(imageUrl: String)
    fun onBannerClicked()
    fun hideBanner()
}
