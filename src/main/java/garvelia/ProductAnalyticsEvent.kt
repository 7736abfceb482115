/*
 * Builds a product analytics event. The primary constructor holds only the descriptive strings.
 * The secondary constructor turns a SKU, its parent, the product and the seller into one ItemsList
 * entry stored in items. It derives each part in order (variant attributes, prices from the first
 * price entry, availability, sellers, tags, sizes, promotion, personalization, gifts), then passes
 * the SKU's stamps to distributeStamps, which sorts them into per-type lists through the private
 * mapper objects. Finally it writes giftInfo, salePrice, currencyCode and items.
 */
package garvelia

import br.com.talbetra.analytics.firebase.model.ItemsList
import br.com.talbetra.core.extensions.normalize
import br.com.talbetra.core.extensions.orEmpty
import br.com.talbetra.core.extensions.toPrice
import br.com.talbetra.core.orFalse
import br.com.talbetra.model.domain.stamp.StampDomain
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SellerDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import app.util.AnalyticsKeys.availabilityKey
import app.util.AnalyticsKeys.discountPercent
import app.util.AnalyticsKeys.priceKey
import app.util.AnalyticsKeys.sanitizeKey
import app.util.AnalyticsKeys.tagsKey
import app.util.CustomerPreferences.isListEmpty

/**
 * When built through the primary constructor alone, items stays empty, salePrice stays 0.0 and
 * giftInfo and currencyCode keep their defaults, because only the secondary constructor assigns
 * them.
 */
open class ProductAnalyticsEvent(
    /**
     * Category of the event.
     */
    var eventCategory: String,
     /**
     * Action of the event.
     */
    var eventAction: String,
     /**
     * Label of the event.
     */
    var eventLabel: String,
     /**
     * Name of the list the item belongs to.
     */
    var itemListName: String = "",
     /**
     * Date and time of the event.
     */
    var timestamp: String,
     /**
     * Type of the page the event refers to.
     */
    var pageType: String = ""
) {

        /**
         * Gift SKUs associated with the product.
         */
        @JvmField
        var giftInfo: String = ""

        /**
         * The currency code used in the transaction.
         */
        @JvmField
        var currencyCode: String = ""

        /**
         * Sale price of the product
         */
        @JvmField
        var salePrice: Double = 0.0

        /**
         * List of items
         */
        @JvmField
        var items: List<ItemsList> = ArrayList()

        /**
         * Sorts the stamps into the lists of their type; stamps that are not visible
         * go to [hiddenStamps], stamps of unknown types are skipped.
         */
        fun <T> distributeStamps(
            stamps: List<T>,
            nameOf: (T) -> String,
            typeOf: (T) -> String,
            visibleOf: (T) -> Boolean,
            garveLia: MutableList<String>,
            seasonStamps: MutableList<String>,
            promoStamps: MutableList<String>,
            logisticsStamps: MutableList<String>,
            highlightStamps: MutableList<String>,
            hiddenStamps: MutableList<String>
        ) {
            // The caller owns and must supply the six target lists, which are appended to in input
            // order with no de-duplication. Being generic over T, the method reads each stamp only
            // through the three mapper functions. For example, a stamp of type "PROMOTIONAL" with
            // visibility false lands in hiddenStamps, not promoStamps.
            for (stamp in stamps) {
                val stampName = nameOf(stamp).normalize()
                // The type is compared as an exact string against five values. Any other value,
                // including an empty one, matches no branch, so the stamp is dropped from every
                // list.
                when (typeOf(stamp)) {
                    "PRODUCT_HIGHLIGHT" ->
                        if (visibleOf(stamp)) highlightStamps.add(stampName) else hiddenStamps.add(stampName)
                    "PROMOTIONAL" ->
                        if (visibleOf(stamp)) promoStamps.add(stampName) else hiddenStamps.add(stampName)
                    "LOGISTIC" ->
                        if (visibleOf(stamp)) logisticsStamps.add(stampName) else hiddenStamps.add(stampName)
                    "CLIENT_SEGMENTATION" ->
                        if (visibleOf(stamp)) seasonStamps.add(stampName) else hiddenStamps.add(stampName)
                    "PRODUCT" ->
                        if (visibleOf(stamp)) garveLia.add(stampName) else hiddenStamps.add(stampName)
                }
            }
        }

        // Reads name, type and visibility of a StampDomain for distributeStamps.
        private object StampDomainNameMapper : (StampDomain) -> String {
            /**
             * These three objects adapt StampDomain to the nameOf, typeOf and visibleOf
             * parameters, so the nullable fields reach distributeStamps through orEmpty and
             * orFalse.
             */
            override fun invoke(stamp: StampDomain): String = stamp.name.orEmpty()
        }

        private object StampDomainTypeMapper : (StampDomain) -> String {
            override fun invoke(stamp: StampDomain): String = stamp.type.orEmpty()
        }

        private object StampDomainVisibleMapper : (StampDomain) -> Boolean {
            override fun invoke(stamp: StampDomain): Boolean = stamp.visible.orFalse()
        }

        /**
         * Builds the event from the product page data, filling [items] with the selected SKU.
         */
        constructor(
            eventCategory: String,
            eventAction: String,
            eventLabel: String,
            itemListName: String,
            timestamp: String,
            sku: SkuDomain,
            parent: ParentDomain,
            product: ProductDomain,
            seller: SellerDomain,
            currencyCode: String,
            sentSeller: String
        ) : this(eventCategory, eventAction, eventLabel, itemListName, timestamp) {
            val sizeSku = sku.size.label
            val colorProd = parent.color.label

            // Attributes
            val attributesList = mutableListOf<String>()
            // A label is added only when it is non-null and non-empty. For colour "azul" and size
            // "M", the list prints as "[cor:azul, tamanho:M]" before sanitizeKey.
            if (colorProd?.isNotEmpty() == true) {
                attributesList.add("cor:$colorProd")
            }
            if (sizeSku?.isNotEmpty() == true) {
                attributesList.add("tamanho:$sizeSku")
            }
            val attributesItems = attributesList.toString().sanitizeKey()

            // Only the first price entry is read. An empty price list yields 0.0 for the sale
            // value, the discount and the list price passed to priceKey.
            val value = if (isListEmpty(sku.prices).not()) sku.prices[0].saleInCents.toPrice() else 0.0

            val totalDiscount = if (isListEmpty(sku.prices).not()) sku.prices[0].totalDiscountInCents.toPrice() else 0.0
            val price = priceKey(
                if (isListEmpty(sku.prices).not()) sku.prices[0].listInCents.toPrice() else 0.0,
                value
            )

            // Availability
            val availability = availabilityKey(
                product.reviewsDetail.numberOfReviews,
                product.reviewsDetail.rating.average
            )

            // The delivering seller is the product's seller unless Talbetra delivers it
            val currentSeller = seller.name
            // The delivering seller stays sentSeller only when talbetraDelivery is true; otherwise
            // it becomes the selling seller.
            var simpleSeller: String? = sentSeller
            if (!sku.talbetraDelivery) simpleSeller = currentSeller

            // Each prefix is omitted when its seller is null or empty. With seller "Loja" and the
            // delivery flag false, both entries carry "Loja": "[ven-por:Loja, ent-por:Loja]".
            val listSeller = mutableListOf<String>()
            if (currentSeller?.isNotEmpty() == true) listSeller.add("ven-por:$currentSeller")
            if (simpleSeller?.isNotEmpty() == true) listSeller.add("ent-por:$simpleSeller")
            val listSellerSelected = listSeller.toString().sanitizeKey()

            // Tags
            val percentage = if (isListEmpty(sku.prices).not()) discountPercent(sku.prices[0].discountBadge.percentage) else ""
            // The && chain checks both lists before indexing them. Only the first promotion of the
            // first price is inspected, so a freight discount in a later promotion gives no
            // "frete-gratis".
            val isFrenetic = if (isListEmpty(sku.prices).not() && isListEmpty(sku.prices[0].benefit.promotions)
                    .not() && sku.prices[0].benefit.promotions[0].type == "ITEM_FREIGHT_DISCOUNT"
            ) {
                "frete-gratis"
            } else {
                ""
            }
            // Tags use the parent's stamps, with null names kept as null, while the stamp lists
            // further down come from the SKU's stamps.
            val tags = tagsKey(percentage, parent.stamps.map { it.name?.normalize() }, isFrenetic)

            val listSizes = if (isListEmpty(parent.skus).not()) {
                // filterNotNull drops null SKUs, and `available == true` also excludes SKUs whose
                // availability is null. Available sizes "P" and "M" give "[P, M]".
                val availableSizeList = parent.skus?.filterNotNull()?.filter { it.available == true }
                    ?.map { it.size.label } ?: emptyList()
                availableSizeList.toString()
            } else {
                ""
            }
            val description = if (isListEmpty(sku.closeness).not())
                // The first closeness entry must carry a communication, or the !! throws
                // NullPointerException. The same holds for additionalAttributes when giftSkus is
                // read below.
                sku.closeness[0].communication!!.description
            else
                ""

            //Promocode
            val promoId = if (isListEmpty(sku.prices).not() && isListEmpty(sku.prices[0].benefit.promotions).not())
                sku.prices[0].benefit.promotions[0].promotionId
            else
                ""

            val personalization = if (isListEmpty(product.personalizations).not()) {
                val namePersonalization = product.personalizations[0].label
                // getOrNull keeps a single personalization from failing. The first label becomes
                // "nome:" and the second "numero:", so "Ana" and "10" give "[nome:Ana,
                // numero:10]".
                val numberPersonalization = product.personalizations.getOrNull(1)?.label

                val personalization = mutableListOf<String>()
                // `?.isNullOrEmpty() == false` is true only for a non-null, non-empty label.
                if (namePersonalization?.isNullOrEmpty() == false) personalization.add("nome:$namePersonalization")
                if (numberPersonalization?.isNullOrEmpty() == false) personalization.add("numero:$numberPersonalization")

                personalization.toString().sanitizeKey()
            } else {
                ""
            }

            val giftSkus = if (isListEmpty(sku.closeness).not())
                sku.closeness[0].additionalAttributes!!.giftSkus.toString().sanitizeKey()
            else ""

            // Fresh lists are created for every event, and distributeStamps fills them.
            // productStamp receives the stamps typed "PRODUCT", and seasonStamp receives those
            // typed "CLIENT_SEGMENTATION".
            val productStamp = ArrayList<String>()
            val seasonStamp = ArrayList<String>()
            val promoStamp = ArrayList<String>()
            val logisticsStamp = ArrayList<String>()
            val highlightStamp = ArrayList<String>()
            val hiddenStamp = ArrayList<String>()

            distributeStamps(
                stamps = sku.stamps,
                nameOf = StampDomainNameMapper,
                typeOf = StampDomainTypeMapper,
                visibleOf = StampDomainVisibleMapper,
                garveLia = productStamp,
                seasonStamps = seasonStamp,
                promoStamps = promoStamp,
                logisticsStamps = logisticsStamp,
                highlightStamps = highlightStamp,
                hiddenStamps = hiddenStamp
            )

            // The fields are assigned only after every value has been derived, so an exception
            // thrown above leaves no partly built items.
            this.giftInfo = giftSkus
            this.salePrice = value
            this.currencyCode = currencyCode
            // Exactly one item is stored. The index is the sale value truncated to an integer, so
            // 199.9 becomes "199". currentSeller fills three dimensions, and tags and availability
            // each fill two fields. Each stamp list is written with its toString form, such as
            // "[]" when empty.
            items = arrayListOf(
                ItemsList(
                    itemName = sku.name,
                    itemCategory = product.department.name,
                    itemVariant = attributesItems,
                    itemBrand = product.brand.name,
                    itemId = product.product,
                    index = value.toInt().toString(),
                    discount = totalDiscount,
                    valores = price,
                    itemListName = itemListName,
                    itemCategory3 = availability,
                    itemCategory4 = listSellerSelected,
                    itemCategory5 = tags,
                    dimension14 = parent.code,
                    dimension15 = sku.sku,
                    dimension19 = listSizes,
                    dimension20 = description,
                    dimension21 = product.reviewsDetail.rating.average.toString(),
                    dimension23 = percentage,
                    dimension26 = currentSeller,
                    dimension27 = sizeSku,
                     dimension30 = promoId,
                     dimension110 = currentSeller,
                    dimension113 = "alg:nordalia",
                    dimension114 = currentSeller,
                    dimension115 = simpleSeller,
                    dimension121 = tags,
                    dimension123 = availability,
                     dimension133 = giftSkus,
                    dimension134 = personalization,
                     productStamp = productStamp.toString(),
                    seasonStamp = seasonStamp.toString(),
                    promoStamp = promoStamp.toString(),
                    logisticsStamp = logisticsStamp.toString(),
                    highlightStamp = highlightStamp.toString(),
                    hiddenStamp = hiddenStamp.toString()
                )
            )
        }
}
