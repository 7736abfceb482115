/*
 * Runtime exception whose message is the same fixed text for every instance.
 */
package talbetra.com.napps.checkout.exceptions

class ValueAmountException : RuntimeException() {
    override val message: String = "Need add value"
}
