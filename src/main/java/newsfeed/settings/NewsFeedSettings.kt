package newsfeed.settings

/**
 * A program wrapper to provide access to News feed settings like the news feed enabled
 */
interface NewsFeedSettings {

    /**
     * The return is non-null, so an unset value has to be expressed some other way.
     */
    fun getPageUrl() : String

    fun getBannerImageUrl() : String

    fun isNewsFeedEnabled(): Boolean
}
