package shipping2

/**
 * Whether the current user may use the free shipping filter.
 */
interface FreeShippingRule {
    fun execute(): Boolean
}
