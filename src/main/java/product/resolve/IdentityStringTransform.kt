/*
 * Returns its input unchanged, including null, to satisfy StringTransform.
 */
package product.resolve

class IdentityStringTransform : StringTransform {
    override fun execute(string: String?): String? = string
}
