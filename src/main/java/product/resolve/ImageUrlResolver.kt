/*
 * Contract that maps an image path string to a resolved string.
 */
package product.resolve

interface ImageUrlResolver {
    fun execute(imagePath: String): String
}
