package app.webview.analytics

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendAddToCartEventUseCase
import br.com.talbetra.domain.belvarel.SendCartViewEventUseCase
import br.com.talbetra.domain.belvarel.SendCustomerAreaViewEventUseCase
import br.com.talbetra.domain.belvarel.SendLandingPageViewEventUseCase
import br.com.talbetra.domain.belvarel.SendOrderEventUseCase
import br.com.talbetra.domain.belvarel.SendShippingCalculationEventUseCase
import br.com.talbetra.domain.belvarel.SendShowcaseViewEventUseCase
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.WebviewEventParams
import com.example.feature_webview.model.WebViewMessageRequest
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bridges messages from the WebView to the analytics use cases. Each send method returns at once
 * and does its work in a new coroutine. Every step shares one shape: fetch the common body
 * (visitorId, userInfo, sessionInfo), parse "eventParams" into the event's own params type, build
 * the request and send it. Failures are logged and never reach the caller.
 */
class WebViewBelvaRelImpl(
    private val getBodyRequestUseCase: GetBodyRequestUseCase,
    private val sendAddToCartEventUseCase: SendAddToCartEventUseCase,
    private val sendLandingPageViewEventUseCase: SendLandingPageViewEventUseCase,
    private val sendOrderEventUseCase: SendOrderEventUseCase,
    private val sendCartViewEventUseCase: SendCartViewEventUseCase,
    private val sendCustomerAreaViewEventUseCase: SendCustomerAreaViewEventUseCase,
    private val sendShippingCalculationEventUseCase: SendShippingCalculationEventUseCase,
    private val sendShowcaseViewEventUseCase: SendShowcaseViewEventUseCase,
    private val gson: Gson,
    private val logger: LoggerWrap,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
): FeatureFlags {


    /**
     * Runs on every event before the payload is parsed, so an error here is logged even when the
     * payload itself is valid.
     */
    private suspend fun fetchBodyRequest() = getBodyRequestUseCase()

    /**
     * Returns null when the request has no parameters or no "eventParams" key. The value is turned
     * into text with toString(), so what Gson then parses is that text form.
     */
    private fun extractEventParams(request: WebViewMessageRequest): String? {
        return request.parameters?.get("eventParams")?.toString()
    }

    /**
     * The whole request is serialized with Gson into the log extras, so any field of the request
     * ends up in the error log.
     */
    private fun logEventError(e: Exception, request: WebViewMessageRequest) {
        logger.sendError(
            this::class.java,
            null,
            e,
            listOf("WebViewMessageRequest" to gson.toJson(request))
        )
    }


    /**
     * Entry point of the "analytics.freedom" service: the message's "eventName" picks the send
     * method; any other name is logged.
     */
    override fun sendEvent(request: WebViewMessageRequest) {
        when (request.parameters?.get("eventName")) {
            "showcaseView" -> sendShowcaseViewEvent(request)
            "shippingCalculation" -> sendShippingCalculationEvent(request)
            "addToCart" -> sendAddToCartEvent(request)
            "customerAreaView" -> sendCustomerAreaViewEvent(request)
            "landingPageView" -> sendLandingPageViewEvent(request)
            "cartView" -> sendCartViewEvent(request)
            "purchaseComplete" -> sendPurchaseCompleteEvent(request)
            else -> logEventError(IllegalArgumentException("unknown event"), request)
        }
    }

    /**
     * Evento de visualização da vitrine de produtos.
     *
     * Precisa dos seguintes parâmetros (payload):
     * - **productShowcases**: (obrigatório) Vitrine com os produtos que serão solicitados na página. No caso de um ou mais produtos (1..N), o model do request deve ser um array.
     * - **page**: (obrigatório) Objeto com informações do domínio da página corrente e o id da seção.
     */
    override fun sendShowcaseViewEvent(request: WebViewMessageRequest) {
        // A fresh scope is built for each call and no reference to it is kept, so nothing in this
        // class can cancel the launched job. Every other send method follows the same pattern.
        CoroutineScope(dispatcher).launch {
            // Catches any Exception from fetching, parsing or sending, so a bad payload only
            // produces a log entry.
            try {
                val bodyRequest = fetchBodyRequest()
                val eventParams = extractEventParams(request)

                // Gson returns null for null input, so a request without "eventParams" fails on
                // the next property access and lands in the catch. Gson also leaves fields that
                // are absent from the JSON as null, whatever their Kotlin type says.
                val webviewParams = gson.fromJson(
                    eventParams,
                    WebviewEventParams.ShowcaseViewEventParams::class.java
                )
                // Session fields always come from the fetched body; only page and productShowcases
                // come from the WebView payload.
                val event = BelvaRelData.ShowcaseEventRequest(
                    visitorId = bodyRequest.visitorId,
                    userInfo = bodyRequest.userInfo,
                    sessionInfo = bodyRequest.sessionInfo,
                    page = webviewParams.page,
                    productShowcases = webviewParams.productShowcases
                )

                sendShowcaseViewEventUseCase(event)
            } catch (e: Exception) {
                logEventError(e, request)
            }
        }
    }

    /**
     * Evento de cálculo de frete
     * Precisa dos seguintes parâmetros (payload):
     * - **page** (Objeto com informações sobre a pagina): (obrigatório)
     * - **cartId** (identificador do carrinho): (obrigatório)
     * - **shippingDetails**: (obrigatório)Detalhes do frete
     */
    override fun sendShippingCalculationEvent(request: WebViewMessageRequest) {
        CoroutineScope(dispatcher).launch {
            try {
                val bodyRequest = fetchBodyRequest()
                val eventParams = extractEventParams(request)

                // Same flow as the showcase event, with cartId and shippingDetails also taken from
                // the payload.
                val webviewParams = gson.fromJson(
                    eventParams,
                    WebviewEventParams.ShippingCalculationEventParams::class.java
                )

                val event = BelvaRelData.ShippingCalculationEventRequest(
                    visitorId = bodyRequest.visitorId,
                    userInfo = bodyRequest.userInfo,
                    sessionInfo = bodyRequest.sessionInfo,
                    page = webviewParams.page,
                    cartId = webviewParams.cartId,
                    shippingDetails = webviewParams.shippingDetails
                )

                sendShippingCalculationEventUseCase(event)
            } catch (e: Exception) {
                logEventError(e, request)
            }
        }
    }

    /**  <br>Evento de adicionar ao carrinho
     * <br>Precisa dos seguintes parâmetros (payload):
     * - **page** (Objeto com informações sobre a página): (obrigatório)
     * - **sku**: (obrigatório) SKU do produto
     * - **quantity** (número): (obrigatório) Quantidade que está sendo adicionada ao carrinho
     */
    override fun sendAddToCartEvent(request: WebViewMessageRequest) {
        CoroutineScope(dispatcher).launch {
            try {
                val bodyRequest = fetchBodyRequest()
                val eventParams = extractEventParams(request)

                // Same flow as the showcase event, with sku and quantity also taken from the
                // payload.
                val webviewParams = gson.fromJson(
                    eventParams,
                    WebviewEventParams.AddToCartEventParams::class.java
                )

                val event = BelvaRelData.AddToCartRequest(
                    visitorId = bodyRequest.visitorId,
                    userInfo = bodyRequest.userInfo,
                    sessionInfo = bodyRequest.sessionInfo,
                    page = webviewParams.page,
                    sku = webviewParams.sku,
                    quantity = webviewParams.quantity
                )

                sendAddToCartEventUseCase(event)

            } catch (e: Exception) {
                logEventError(e, request)
            }
        }
    }

    /**
     * Evento de visualização da página da Área do cliente
     * <br>Precisa dos seguintes parâmetros (payload):
     * - **productShowcases**: (opcional) Vitrine com os produtos que serão solicitados na página. No caso de um ou mais produtos (1..N), o model do request deve ser um array.
     * - **page**: (obrigatório) Objeto com informações do domínio da página corrente e o id da seção.
     */
    override fun sendCustomerAreaViewEvent(request: WebViewMessageRequest) {
        CoroutineScope(dispatcher).launch {
            try {
                val bodyRequest = fetchBodyRequest()
                val eventParams = extractEventParams(request)

                // Same flow as the showcase event; the params type here is
                // CustomerAreaEventParams.
                val webviewParams = gson.fromJson(
                    eventParams,
                    WebviewEventParams.CustomerAreaEventParams::class.java
                )

                val event = BelvaRelData.CustomerAreaViewEventRequest(
                    visitorId = bodyRequest.visitorId,
                    userInfo = bodyRequest.userInfo,
                    sessionInfo = bodyRequest.sessionInfo,
                    productShowcases = webviewParams.productShowcases,
                    page = webviewParams.page
                )

                sendCustomerAreaViewEventUseCase(event)
            } catch (e: Exception) {
                logEventError(e, request)
            }
        }
    }

    /**
     * Evento de visualização da Landing Page
     * <br>Precisa dos seguintes parâmetros (payload):
     * - **productShowcases**: Vitrine com os produtos da página
     * - **page** (Objeto com informações da página): (Obrigatório)
     *
     * Só é enviado quando o visitorId não está vazio.
     */
    override fun sendLandingPageViewEvent(request: WebViewMessageRequest) {
        CoroutineScope(dispatcher).launch {
            try {
                val bodyRequest = fetchBodyRequest()
                val eventParams = extractEventParams(request)

                val webviewParams = gson.fromJson(
                    eventParams,
                    WebviewEventParams.LandingPageViewEventParams::class.java
                )

                // This is the only event gated on visitorId. Fetching and parsing still run first,
                // so a malformed payload is logged even when nothing would be sent.
                if (bodyRequest.visitorId.isNotEmpty()) {
                    val event = BelvaRelData.LandingPageViewRequest(
                        visitorId = bodyRequest.visitorId,
                        userInfo = bodyRequest.userInfo,
                        sessionInfo = bodyRequest.sessionInfo,
                        page = webviewParams.page,
                        productShowcases = webviewParams.productShowcases,
                    )
                    sendLandingPageViewEventUseCase(event)
                }

            } catch (e: Exception) {
                logEventError(e, request)
            }
        }
    }

    /**
     * Evento de visualização do carrinho
     * Precisa dos seguintes parâmetros (payload):
     * - **productShowcases**: (obrigatório) Vitrine com os produtos que serão solicitados na página. No caso de um ou mais produtos (1..N), o model do request deve ser um array.
     * - **page**: (obrigatório) Objeto com informações sobre a pagina
     */
    override fun sendCartViewEvent(request: WebViewMessageRequest) {
        CoroutineScope(dispatcher).launch {
            try {
                val bodyRequest = fetchBodyRequest()
                val eventParams = extractEventParams(request)

                // Same flow as the showcase event. productDetails is read from the payload as well
                // as page and productShowcases.
                val webviewParams = gson.fromJson(
                    eventParams,
                    WebviewEventParams.CartViewEventParams::class.java
                )

                val event = BelvaRelData.CartViewEventRequest(
                    visitorId = bodyRequest.visitorId,
                    userInfo = bodyRequest.userInfo,
                    sessionInfo = bodyRequest.sessionInfo,
                    page = webviewParams.page,
                    productDetails = webviewParams.productDetails,
                    productShowcases = webviewParams.productShowcases,
                )

                sendCartViewEventUseCase(event)
            } catch (e: Exception) {
                logEventError(e, request)
            }
        }
    }

    /**
     * Evento de compra concluída
     * <br>Precisa dos seguintes parâmetros (payload):
     * - **productDetails**: Detalhes dos produtos comprados
     * - **cartId** (Identificador do carrinho): (obrigatório)
     * - **page** (Objeto com informações sobre a pagina): (obrigatório)
     * - **purchaseTransaction** (Objeto com informações sobre a transação): (obrigatório)
     */
    override fun sendPurchaseCompleteEvent(request: WebViewMessageRequest) {
        CoroutineScope(dispatcher).launch {
            try {
                val bodyRequest = fetchBodyRequest()
                val eventParams = extractEventParams(request)

                val webviewParams = gson.fromJson(
                    eventParams,
                    WebviewEventParams.PurchaseCompleteEventParams::class.java
                )


                // The purchase-complete payload is sent as an OrderEventRequest through
                // sendOrderEventUseCase.
                val event = BelvaRelData.OrderEventRequest(
                    visitorId = bodyRequest.visitorId,
                    cartId = webviewParams.cartId,
                    userInfo = bodyRequest.userInfo,
                    sessionInfo = bodyRequest.sessionInfo,
                    page = webviewParams.page,
                    productDetails = webviewParams.productDetails,
                    purchaseTransaction = webviewParams.purchaseTransaction
                )

                sendOrderEventUseCase(event)

            } catch (e: Exception) {
                logEventError(e, request)
            }
        }
    }

}
