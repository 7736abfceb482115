package talbetra.com.napps.checkout.payment.exception

/**
 * Defines one shared RuntimeException instance carrying the message AccessTokenInvalidated.
 */
object RefreshTokenInvalidated : RuntimeException("AccessTokenInvalidated")
