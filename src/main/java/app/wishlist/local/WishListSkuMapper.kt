/*
 * Maps wish list rows to their sku strings, keeping their order.
 */
package app.wishlist.local

object WishListSkuMapper : (List<WishListProduct>) -> List<String> {
    override fun invoke(list: List<WishListProduct>): List<String> = list.map { it.sku }
}
