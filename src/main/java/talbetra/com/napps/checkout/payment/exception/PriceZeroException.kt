/*
 * Defines one shared RuntimeException instance whose message reports a zero price.
 */
package talbetra.com.napps.checkout.payment.exception

object PriceZeroException : RuntimeException("Price equal zero")
