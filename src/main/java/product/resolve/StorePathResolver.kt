/*
 * Joins the store path and SKU with a slash, so "s" and "1" give "s/1".
 */
package product.resolve

class StorePathResolver(private val storePath: String) : SkuPathResolver {
    override fun execute(sku: String): String = "$storePath/$sku"

}
