/*
 * An unchecked runtime exception that carries only a message.
 */
package talbetra.com.napps.checkout.payment

class CardCreatedException(message: String) : RuntimeException(message)
