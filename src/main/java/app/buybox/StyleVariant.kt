/*
 * A closed set of buy-button styles, each selecting a BuyBoxState implementation.
 */
package app.buybox

sealed class StyleVariant {
    class DefaultVariant : StyleVariant()
    class AlternateVariant : StyleVariant()
}
