/*
 * Event data class holding event category, action, label, list name, timestamp, product domain
 * objects, seller fields and currency, as a QuestionFragment subtype.
 */
package garvelia

import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SellerDomain
import talbetra.com.napps.pdp.domain.SkuDomain

/**
 * Overrides each of its eleven properties and passes the same values to the parent constructor, so
 * both start equal.
 */
data class DispatchProductGift(
    override var eventCategory: String,
    override var eventAction: String,
    override var eventLabel: String,
    override var itemListName: String,
    override var timestamp: String,
    override var sku: SkuDomain,
    override var parent: ParentDomain,
    override var product: ProductDomain,
    override var seller: SellerDomain,
    override var currencyCode: String,
    override var sentSeller: String
) : QuestionFragment(
    eventCategory, eventAction, eventLabel, itemListName, timestamp, sku, parent,
    product, seller, currencyCode, sentSeller
)
