/*
 * Joins a pair as first=second without escaping, so ("sort", "price") gives "sort=price".
 */
package filter

internal object QueryPairToString : Function1<Pair<String, String>, String> {
    override fun invoke(pair: Pair<String, String>): String = "${pair.first}=${pair.second}"
}
