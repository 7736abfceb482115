/*
 * Contract mapping a SKU string to a path string, as StorePathResolver does.
 */
package product.resolve

interface SkuPathResolver {
    fun execute(sku: String): String
}
