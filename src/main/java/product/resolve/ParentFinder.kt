/*
 * Contract for picking one ParentDomain from a list by root SKU.
 */
package product.resolve

import talbetra.com.napps.pdp.domain.ParentDomain

interface ParentFinder {
    fun execute(parents: List<ParentDomain>, rootSku: String): ParentDomain
}
