package app.link

/**
 * The part of a web link to ask the server about (ShortUrlResolver); empty when there is none.
 */
interface UnknownLinkResolver {
    fun execute(url: String): String
}
