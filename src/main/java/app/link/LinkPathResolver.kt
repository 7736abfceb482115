package app.link

/**
 * The product path of a web link, opened as a product page ("p"); empty when the link is not one.
 */
interface LinkPathResolver {
    fun execute(url: String): String
}
