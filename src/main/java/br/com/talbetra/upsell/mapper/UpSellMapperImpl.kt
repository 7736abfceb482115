/*
 * Converts two network response shapes into UpSellProducts. Recommendations go through
 * AttributeFactory, and the Context resolves the label id that AttributeFactory returns. Up-sell
 * responses are flattened from items to their parents, and each kept parent becomes one product
 * built by the private label and option helpers. Attribute labels are resolved to text here, while
 * each result's title stays a resource id.
 */
package br.com.talbetra.upsell.mapper

import android.content.Context
import br.com.talbetra.core.orFalse
import br.com.talbetra.upsell.R
import br.com.talbetra.upsell.model.AttributeOption
import br.com.talbetra.upsell.model.ChildAttributes
import br.com.talbetra.upsell.model.ParentAttributes
import br.com.talbetra.upsell.model.UpSellProduct
import br.com.talbetra.upsell.model.UpSellProducts
import talbetra.com.napps.network.api.model.response.RecommendationSimpleResponse
import talbetra.com.napps.network.api.model.response.upsell.UpSellResponse
import talbetra.com.napps.network.api.model.response.upsell.UpSellResponse.UpSellResponseItem

class UpSellMapperImpl(private val context: Context, private val attributeFactory: AttributeFactory) : UpSellMapper {

    private fun RecommendationSimpleResponse.getFirstChild() = skus?.firstOrNull()

    /**
     * productTypeId and departmentId come from the first sku only. They are empty when there are no
     * skus.
     */
    private fun toDomain(response: RecommendationSimpleResponse) = UpSellProduct(
        skuParent = response.id.orEmpty(),
        productTypeId = response.getFirstChild()?.productTypeId.orEmpty(),
        departmentId = response.getFirstChild()?.departmentId.orEmpty(),
        available = response.available.orFalse(),
        imagePath = response.image.orEmpty(),
        name = response.name.orEmpty(),
        childAttributes = ChildAttributes(
            label = context.getString(attributeFactory.labelFactory(response.skus.orEmpty())),
            options = attributeFactory.optionsFactory(response.skus.orEmpty())
        )
    )

    private fun toDomain(response: List<RecommendationSimpleResponse>) = response.map { toDomain(it) }

    /**
     * Only the first SKU is checked: a null first entry, or one without a size, yields the voltage
     * hint, matching labelFactory.
     */
    private fun labelForAttribute(skus: List<UpSellResponseItem.Parent.Sku?>) = when {
        skus.firstOrNull()?.size != null -> context.getString(R.string.label_upsell_attribute_hint_size)
        else -> context.getString(R.string.label_upsell_attribute_hint_voltage)
    }

    /**
     * Color wins over flavor when both are present. An empty string means the parent has neither.
     */
    private fun labelForParent(parent: UpSellResponseItem.Parent?) = when {
        parent?.color != null -> context.getString(R.string.label_upsell_attribute_color)
        parent?.flavor != null -> context.getString(R.string.label_upsell_attribute_flavor)
        else -> ""
    }

    /**
     * Follows labelForParent's precedence, so label and value describe the same attribute whenever
     * the chosen attribute has a label.
     */
    private fun valueForParent(parent: UpSellResponseItem.Parent?) =
        parent?.color?.label ?: parent?.flavor?.label ?: ""

    /**
     * Only the first price entry is read. For example, a SKU whose prices are null yields
     * originalPrice -1, salePrice -1 and an empty sellerId. A null SKU still becomes an
     * unavailable option with empty fields.
     */
    private fun optionsForAttribute(skus: List<UpSellResponseItem.Parent.Sku?>) = skus.map { sku ->
        AttributeOption(
            available = sku?.available ?: false,
            description = sku?.size?.label ?: sku?.voltage?.label.orEmpty(),
            sku = sku?.sku.orEmpty(),
            sellerId = sku?.prices?.firstOrNull()?.seller?.id.orEmpty(),
            originalPrice = sku?.prices?.firstOrNull()?.listInCents ?: -1,
            salePrice = sku?.prices?.firstOrNull()?.saleInCents ?: -1
        )
    }

    override fun upSellProductsFromRecommendations(response: List<RecommendationSimpleResponse>): UpSellProducts {
        // The title is passed on as a resource id and is not resolved through context.
        return UpSellProducts(R.string.upsell_recommendation_title, toDomain(response))
    }

    override fun upSellProductsFromResponse(response: UpSellResponse): UpSellProducts {
        // Null items and null parents are dropped. A parent also yields no product when its skus,
        // its first detail image or the item's name is null, so one item can produce zero or
        // several products.
        val products = response.filterNotNull().flatMap { item ->
            item.parents.orEmpty().filterNotNull().mapNotNull { parent ->
                val skus = parent.skus ?: return@mapNotNull null
                // All products from one item share that item's selectedProduct as skuParent and
                // its department id. productTypeId is not set on this path.
                UpSellProduct(
                    skuParent = item.selectedProduct.orEmpty(),
                    departmentId = item.department?.id.orEmpty(),
                    available = parent.available ?: false,
                    imagePath = parent.images?.details?.firstOrNull() ?: return@mapNotNull null,
                    name = item.name ?: return@mapNotNull null,
                    childAttributes = ChildAttributes(
                        label = labelForAttribute(skus),
                        options = optionsForAttribute(skus)
                    ),
                    parentAttributes = ParentAttributes(
                        label = labelForParent(parent),
                        value = valueForParent(parent)
                    )
                )
            }
        }
        return UpSellProducts(R.string.upsell_view_header_title, products)
    }

}
