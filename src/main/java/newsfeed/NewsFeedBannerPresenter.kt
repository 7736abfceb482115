/*
 * Shows the banner only when the news feed is enabled and the image URL is non-empty, otherwise
 * hides it, and passes clicks back to the view.
 */
package newsfeed

import newsfeed.settings.NewsFeedSettings

class NewsFeedBannerPresenter(
    private val view: BannerView,
    private val repository: NewsFeedSettings,
) : BannerPresenter {

    override fun loadBanner() {
        val url = repository.getBannerImageUrl()

        if (repository.isNewsFeedEnabled() && url.isNotEmpty()) {
            view.showBanner(imageUrl = url)
        } else view.hideBanner()
    }

    override fun onBannerClicked() {
        view.onBannerClicked()
    }
}
