/*
 * Turns a recommendations response into product view models, with every null field defaulted to an
 * empty string, zero or 0f. Each recommendation's skus become AttributesViewModel entries. Its
 * first sku alone decides which selection-title string resource the product gets. Beyond its two
 * constructor values, the class keeps no state.
 */
package app.dordetro.presentation

import com.shoestock.R
import talbetra.com.napps.network.api.model.response.RecommendationsSimpleResponse
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel
import talbetra.com.napps.pdp.dordetro.presentation.view.model.ProductDordeTroViewModel

/**
 * Builds the buy-together list: the given mainProduct first, then one entry per recommendation.
 */
class MapRecommendationsLambda(
        val presenter: DordeTroPresenter,
        val mainProduct: ProductDordeTroViewModel
) : (RecommendationsSimpleResponse) -> ArrayList<ProductDordeTroViewModel> {
    override fun invoke(response: RecommendationsSimpleResponse): ArrayList<ProductDordeTroViewModel> {
        // The result always starts with mainProduct, so a null or empty recommendations list
        // yields a one-item list, never an empty one.
        return arrayListOf<ProductDordeTroViewModel>(mainProduct).apply {
            addAll(
                    response.recommendations?.map { recommendation ->
                        val list = recommendation.skus?.map { sku ->
                                    AttributesViewModel(
                                            when {
                                                // Size wins over voltage: a sku with both labels set
                                                // shows its size label, and a sku with neither gets
                                                // an empty string. The ?: fallbacks only satisfy
                                                // nullability, because isNullOrEmpty has already
                                                // ruled out null on that branch.
                                                !sku.sizeLabel.isNullOrEmpty() -> sku.sizeLabel ?: ""
                                                sku.voltageLabel.isNullOrEmpty().not() -> sku.voltageLabel ?: ""
                                                else -> ""
                                            },
                                            sku.sku ?: "",
                                            false,
                                            priceFull = sku.finalPriceInCents ?: 0,
                                            priceDiscount = sku.listPriceInCents ?: 0,
                                            seller = sku.sellerId?.toInt() ?: 0,
                                            name = recommendation.name ?: ""
                                    )
                                }
                                ?: arrayListOf()

                            // A recommendation with null skus gets an empty attributes list.
                            // Missing prices default to 0, missing id, image and name to empty
                            // strings, and a missing rating to 0f.
                            val fPr = recommendation.finalPriceInCents ?: 0
                            val lPr = recommendation.listPriceInCents ?: 0
                            val id = recommendation.id ?: ""
                            val image = recommendation.image ?: ""
                            val name = recommendation.name ?: ""
                            val review = recommendation.ratting ?: 0f

                            // A null or empty skus list makes this null, and the safe calls below
                            // then reach the R.string.empty branch.
                            val sizeNameList = recommendation.skus?.firstOrNull()

                            // Same size-before-voltage rule as the per-sku labels. For example, a
                            // first sku with no size label but a voltage label selects
                            // attribute_select_voltage.
                            val chosenLabel = when {
                                !sizeNameList?.sizeLabel.isNullOrEmpty() -> R.string.attribute_select_size
                                sizeNameList?.voltageLabel.isNullOrEmpty().not() -> R.string.attribute_select_voltage
                                else -> R.string.empty
                            }

                        ProductDordeTroViewModel(
                                    image,
                                    review,
                                    id,
                                    name,
                                    fPr,
                                    lPr,
                                    false,
                                    attributes = list,
                                    attributeTitle = chosenLabel
                            )
                        }
                        ?: arrayListOf()
            )
        }
    }
}
