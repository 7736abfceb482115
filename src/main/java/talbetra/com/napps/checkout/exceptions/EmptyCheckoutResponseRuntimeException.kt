/*
 * Runtime exception for an empty checkout response; callers may replace the default message.
 */
package talbetra.com.napps.checkout.exceptions

class EmptyCheckoutResponseRuntimeException(override val message: String? = "Checkout response empty") : RuntimeException()
