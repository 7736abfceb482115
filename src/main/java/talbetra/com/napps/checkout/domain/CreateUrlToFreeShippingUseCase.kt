/*
 * Builds a checkout URL from a given URL and a free-shipping flag.
 */
package talbetra.com.napps.checkout.domain

interface CreateUrlToFreeShippingUseCase {
    fun execute(useFreeShipping: Boolean, url: String): String
}
