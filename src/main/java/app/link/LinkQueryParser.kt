package app.link

/**
 * The query parameters of a link, in order, as DeepLinkHandler.saveCampaign reads them.
 */
interface LinkQueryParser {
    fun execute(url: String): List<Pair<String, String>>
}
