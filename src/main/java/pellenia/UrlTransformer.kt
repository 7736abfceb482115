/*
 * Contract for building a new URL from a URL and a parameter name.
 */
package pellenia

interface UrlTransformer {
    fun execute(url: String, parameter: String): String
}
