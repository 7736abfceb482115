/*
 * Reports product detail analytics events by building request objects and passing them to send use
 * cases. Each call loads a body request holding visitor, user and session data, and sends nothing
 * when the visitor id is empty. The shipping event turns each shipping option into a detail entry
 * that carries the product's sku and price, while the view and add-to-cart events carry only the
 * sku. No state is kept between calls, so the methods may be called in any order.
 */
package app.analytics.productdetail

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendAddToCartEventUseCase
import br.com.talbetra.domain.belvarel.SendProductDetailViewEventUseCase
import br.com.talbetra.domain.belvarel.SendShippingCalculationEventUseCase
import br.com.talbetra.model.request.belvarel.BodyRequest
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.Page
import br.com.talbetra.model.request.belvarel.PriceInfo
import br.com.talbetra.model.request.belvarel.Product
import br.com.talbetra.model.request.belvarel.ProductDetails
import br.com.talbetra.model.request.belvarel.ShippingDetails
import br.com.talbetra.shipping.model.ShippingModel

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import talbetra.com.napps.pdp.domain.PriceDomain

/**
 * Each method starts its own coroutine on dispatcher, which defaults to Dispatchers.IO.
 */
class ProductDetailBelvaRelImpl(
        private val getBodyRequestUseCase: GetBodyRequestUseCase,
        private val sendProductDetailViewEventUseCase: SendProductDetailViewEventUseCase,
        private val sendAddToCartEventUseCase: SendAddToCartEventUseCase,
        private val sendShippingCalculationEventUseCase: SendShippingCalculationEventUseCase,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ProductDetailAnalytics {

    /**
     * Called at the start of every event rather than cached in this class, so each request uses
     * whatever visitor and session data the use case returns at that moment.
     */
    private suspend fun loadBodyRequest(): BodyRequest {
        return getBodyRequestUseCase.invoke()
    }

    override fun sendProductDetailViewEvent(sku: String) {
        // A new scope is built on each call and not stored, so the caller cannot await or cancel
        // this send.
        CoroutineScope(dispatcher).launch {
            val bodyRequest = loadBodyRequest()

            // Events are only sent once a visitor id is known
            if (bodyRequest.visitorId.isNotEmpty()) {
                // The visitor id is passed by position as the first argument; this request
                // attaches no experiment ids, unlike the shipping event.
                val productDetailViewRequest = BelvaRelData.DetailPageViewRequest(
                        bodyRequest.visitorId,
                        userInfo = bodyRequest.userInfo,
                        sessionInfo = bodyRequest.sessionInfo,
                        page = Page.DETAIL_PAGE_VIEW,
                        sku = sku
                )

                sendProductDetailViewEventUseCase.invoke(productDetailViewRequest)
            }
        }
    }

    /**
     * The seller name and prices come from priceDomain and are null when it is null; zipCode is
     * copied into every shipping entry.
     */
    override fun sendShippingCalculationEvent(
            sku: String,
            zipCode: String,
            shippingModels: List<ShippingModel>?,
            priceDomain: PriceDomain?
    ) {
        CoroutineScope(dispatcher).launch {
            val bodyRequest = loadBodyRequest()

            if (bodyRequest.visitorId.isNotEmpty()) {
                // The list starts empty and stays empty when there are no shipping options, and
                // the event is still sent in that case.
                val shippingDetailsList = mutableListOf<ShippingDetails>()

                // A null shippingModels is treated like an empty list. For example, two options
                // give two entries that share the same zip code, seller name and price info and
                // differ only in their shipping fields.
                shippingModels?.forEach { shippingModelItem ->
                    shippingDetailsList.add(
                            ShippingDetails(
                                    shippingGroupId = shippingModelItem.shippingGroupId,
                                    sellerId = shippingModelItem.sellerId.toString(),
                                    sellerName = priceDomain?.seller?.name,
                                    zipCode = zipCode,
                                    priceInCents = shippingModelItem.priceInCents,
                                    serviceName = shippingModelItem.serviceName,
                                    deliveryMinHH = shippingModelItem.minDeliveryTimeHH,
                                    deliveryMaxHH = shippingModelItem.maxDeliveryTimeHH,
                                    fulfilment = shippingModelItem.fulfillment,
                                    fallback = shippingModelItem.fallback,
                                    originalGateway = shippingModelItem.originalGateway,
                                    productDetails = listOf(
                                            ProductDetails(
                                                    product = Product(
                                                            sku = sku,
                                                            priceInfo = PriceInfo(
                                                                    originalPriceInCents = priceDomain?.listInCents,
                                                                    priceInCents = priceDomain?.saleInCents
                                                            )
                                                    ),
                                                    quantity = 1
                                            )
                                    )
                            )
                    )
                }

                // Only this event attaches experimentsIds from the body request, and it still uses
                // the detail page view as its page.
                val shippingCalculationEventRequest = BelvaRelData.ShippingCalculationEventRequest(
                        bodyRequest.visitorId,
                        userInfo = bodyRequest.userInfo,
                        sessionInfo = bodyRequest.sessionInfo,
                        experimentsIds = bodyRequest.experimentsIds,
                        page = Page.DETAIL_PAGE_VIEW,
                        shippingDetails = shippingDetailsList
                )

                sendShippingCalculationEventUseCase.invoke(shippingCalculationEventRequest)
            }
        }
    }

    /**
     * The quantity is fixed at 1 whatever the user chose, and the request has no price or seller
     * data.
     */
    override fun sendAddToCartEvent(sku: String) {
        CoroutineScope(dispatcher).launch {
            val bodyRequest = loadBodyRequest()

            if (bodyRequest.visitorId.isNotEmpty()) {
                val addToCartRequest = BelvaRelData.AddToCartRequest(
                        bodyRequest.visitorId,
                        userInfo = bodyRequest.userInfo,
                        sessionInfo = bodyRequest.sessionInfo,
                        page = Page.DETAIL_PAGE_VIEW,
                        sku = sku,
                        quantity = 1
                )

                // The send runs inside the launched coroutine, so this method returns before the
                // event has been delivered.
                sendAddToCartEventUseCase.invoke(addToCartRequest)
            }
        }
    }
}
