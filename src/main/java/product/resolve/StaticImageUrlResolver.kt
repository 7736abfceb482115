/*
 * Prefixes the path with the base string and adds no separator, so "a" and "/b" give "a/b".
 */
package product.resolve

class StaticImageUrlResolver(private val staticUrl : String) : ImageUrlResolver {

    override fun execute(imagePath: String): String = "$staticUrl${imagePath}"
}
