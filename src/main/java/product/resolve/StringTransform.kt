/*
 * Contract for mapping a nullable string, as IdentityStringTransform does unchanged.
 */
package product.resolve

interface StringTransform {
    fun execute(string: String?): String?
}
