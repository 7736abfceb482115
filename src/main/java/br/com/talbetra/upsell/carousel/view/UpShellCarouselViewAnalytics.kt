/*
 * Reports user actions on an upsell product carousel as Google Analytics enhanced events through
 * BaseAnalytics.sendAnalytics. Each public method builds its events from an UpSellProduct and,
 * where a size option is involved, an AttributeOption. Categories and actions come from the
 * file-private constants below. The object keeps no state, so its methods can be called in any
 * order.
 */
package br.com.talbetra.upsell.carousel.view

import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.extensions.toPrice
import br.com.talbetra.upsell.model.AttributeOption
import br.com.talbetra.upsell.model.UpSellProduct

object UpShellCarouselViewAnalytics {

    /**
     * One add-to-cart click sends two events with the same product fields and different category
     * and action. The label carries the parent SKU, while the product code carries the chosen
     * option's SKU.
     */
    fun sendAddCartProduct(data: UpSellProduct, attribute: AttributeOption) {
        BaseAnalytics.sendAnalytics {
            ga {
                enhancedEvent {
                    eventCategory = PRODUCT_ADD_CARD
                    eventAction = CLICK_BUTTON_ADD_CARD
                    eventLabel = data.skuParent
                    productCategory = data.departmentId
                    productCode = attribute.sku
                    productName = data.name
                    // The sale price is passed through toPrice separately for each event, so both
                    // events report the same formatted value.
                    productPrice = attribute.salePrice.toPrice()
                }

                enhancedEvent {
                    eventCategory = ADD_CART
                    eventAction = ADD_CART_ACTION
                    eventLabel = data.skuParent
                    productCategory = data.departmentId
                    productCode = attribute.sku
                    productName = data.name
                    productPrice = attribute.salePrice.toPrice()
                }
            }
        }
    }

    fun sendFocusDropListItem(data: UpSellProduct) {
        BaseAnalytics.sendAnalytics {
            ga {
                enhancedEvent {
                    eventCategory = FOCUS_PRODUCT_CATEGORY
                    // The action joins the department id and the parent SKU with an underscore;
                    // department "10" and skuParent "ABC" give "10_ABC".
                    eventAction = "${data.departmentId}_${data.skuParent}"
                }
            }
        }
    }

    /**
     * Sends no product fields, only the shared impression category and action.
     */
    fun sendImpression() {
        BaseAnalytics.sendAnalytics {
            ga {
                enhancedEvent {
                    eventCategory = IMPRESSION_CATEGORY
                    eventAction = ACTION_IMPRESSION
                }
            }
        }
    }

    fun sendSelectedProduct(data: UpSellProduct, option: AttributeOption) {
        BaseAnalytics.sendAnalytics {
            ga {
                enhancedEvent {
                    eventCategory = SELECT_PRODUCT_CATEGORY
                    // Unlike the focus event, this action uses the selected option's SKU rather
                    // than the parent SKU.
                    eventAction = "${data.departmentId}_${option.sku}"
                }
            }
        }
    }

    fun sendSwipeListProduct(data: UpSellProduct) {
        BaseAnalytics.sendAnalytics {
            ga {
                enhancedEvent {
                    eventCategory = IMPRESSION_CATEGORY
                    // Shares its category with sendImpression and differs only by the SKU suffix
                    // on the action, for example "Impressions_Cart_ABC".
                    eventAction = "${ACTION_IMPRESSION}_${data.skuParent}"
                }
            }
        }
    }
}

private const val PRODUCT_ADD_CARD = "Enhanced_Recommend_Click"
private const val CLICK_BUTTON_ADD_CARD = "click_Cart"
private const val ADD_CART = "Enhanced_AddtoCart"
private const val ADD_CART_ACTION = "AddtoCart_Cart"
private const val FOCUS_PRODUCT_CATEGORY = "GodolaCart_AbrirTamanho"

private const val IMPRESSION_CATEGORY = "Enhanced_Impressions"
private const val ACTION_IMPRESSION = "Impressions_Cart"

private const val SELECT_PRODUCT_CATEGORY = "GodolaCart_Tamanho"
