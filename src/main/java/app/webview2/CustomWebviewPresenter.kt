package app.webview2

import app.callback2.AffiliateHandler
import app.callback2.ResponseProvider
import app.callback2.SuspendMessageHandler
import app.callback2.WebViewEventHandler
import app.callback2.WebViewMessageHandler
import app.callback2.WebViewRequestHandler
import com.example.feature_webview.model.WebViewMessageRequest
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bridges string messages arriving through accept to service handlers selected by the request's
 * serviceName, and reports each outcome back to the view. Work runs on dispatcherIO, while every
 * view callback is posted on dispatcherMain.
 */
class CustomWebviewPresenter(
    private val view: TokenResultCallback,
    private val gson: ObjectMapper,
    private val credentialServices: TokenProvider,
    private val customerServiceWebView: SuspendMessageHandler,
    private val affiliateService: AffiliateHandler,
    private val clusterIdsService: WebViewMessageHandler,
    private val messageCenterService: ResponseProvider,
    private val analyticsParametersService: WebViewRequestHandler,
    private val belvaRelService: WebViewEventHandler,
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO,
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main,
) : TokenListener {

    override fun accept(data: String) {
        // Each call starts its own coroutine in a fresh scope, so accept returns at once and does
        // not wait for parsing or handling. Two messages may therefore be handled concurrently and
        // finish in any order.
        CoroutineScope(dispatcherIO).launch {
            val req: WebViewMessageRequest = try {
                gson.readValue(data, WebViewMessageRequest::class.java)
            } catch (e: Exception) {
                // A payload that cannot be mapped to WebViewMessageRequest is reported as an
                // error. return@launch then ends this coroutine before any service is chosen.
                this@CustomWebviewPresenter.checkExceptions(e)
                return@launch
            }
            // Cases fall into four kinds. Some only forward to the message bus and send no reply.
            // Some forward and then send an empty acknowledgement. Some only acknowledge. The rest
            // call a service and reply with its result.
            when (req.serviceName) {
                "getAnalyticsParameters" -> {
                    this@CustomWebviewPresenter.fetchAnalyticsParameters(req)
                }
                "finishingPage" -> {
                    this@CustomWebviewPresenter.forwardRequest(req)
                }
                "getCustomer" -> {
                    this@CustomWebviewPresenter.fetchCustomer(req)
                }
                "analytics.freedom" -> {
                    this@CustomWebviewPresenter.reportBelvaRel(req)
                }
                "updateHeaderAccessory" -> {
                    this@CustomWebviewPresenter.forwardRequest(req)
                }
                "navigationTo" -> {
                    this@CustomWebviewPresenter.forwardRequest(req)
                }
                "getClusterIds" -> {
                    try {
                        // The returned pair is passed on as-is: first becomes the id and second
                        // the model given to the view.
                        val response = clusterIdsService.handle(req)
                        this@CustomWebviewPresenter.setMessageSuccess(
                            response.first,
                            response.second
                        )
                    } catch (e: Throwable) {
                        this@CustomWebviewPresenter.checkExceptions(e)
                    }
                }
                "close" -> {
                    this@CustomWebviewPresenter.forwardRequest(req)
                    // Forwarding happens before the empty acknowledgement, so bus subscribers get
                    // the request before the view's success callback is even scheduled.
                    this@CustomWebviewPresenter.setMessageSuccess("", "")
                }
                "analytics.appsflyer" -> {
                    this@CustomWebviewPresenter.forwardRequest(req)
                }
                "addToPersonalization" -> {
                    this@CustomWebviewPresenter.forwardRequest(req)
                    this@CustomWebviewPresenter.setMessageSuccess("", "")
                }
                "analytics.nordalia" -> {
                    this@CustomWebviewPresenter.forwardRequest(req)
                }
                "requestCredentials" -> {
                    this@CustomWebviewPresenter.fetchCredentials(req)
                }
                "getServicesAvailable" -> {
                    // Replies with an empty id and model without consulting any service.
                    this@CustomWebviewPresenter.setMessageSuccess("", "")
                }
                "analytics.firebase" -> {
                    this@CustomWebviewPresenter.forwardRequest(req)
                }
                "getAffiliate" -> {
                    try {
                        // The result arrives through the callback rather than as a return value.
                        // The outer catch only covers exceptions thrown synchronously by
                        // trackAffiliate itself, not ones thrown later inside the callback.
                        affiliateService.trackAffiliate(req) {
                            if (it != null) {
                                this@CustomWebviewPresenter.setMessageSuccess(it.first, it.second)
                            } else {
                                // A null result becomes a TokenPairException that pairs the
                                // request's callbackId with the error JSON from affiliateFactory,
                                // so the error handler can still tell which call failed.
                                this@CustomWebviewPresenter.checkExceptions(
                                    TokenPairException(
                                        Pair(
                                            req.callbackId,
                                            affiliateService.affiliateFactory.getErrorJson()
                                        )
                                    )
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        this@CustomWebviewPresenter.checkExceptions(e)
                    }
                }
                "getUnreadNotificationsCount" -> {
                    // Unlike the neighbouring service cases, this call is not wrapped in a try
                    // block.
                    val response = messageCenterService.provide(req)
                    this@CustomWebviewPresenter.setMessageSuccess(response.first, response.second)
                }
                "updateIconItemCart" -> {
                    this@CustomWebviewPresenter.forwardRequest(req)
                    this@CustomWebviewPresenter.setMessageSuccess("", "")
                }
                "analytics.salesforce" -> {
                    this@CustomWebviewPresenter.forwardRequest(req)
                }
                "versionService" -> {
                    this@CustomWebviewPresenter.setMessageSuccess("", "")
                }
                else -> {
                    // Any serviceName not listed above, including a null one, reaches this branch.
                    this@CustomWebviewPresenter.checkExceptions(
                        WebViewErrorException("service not available")
                    )
                }
            }
        }
    }


    /**
     * The second element of the response is asserted non-null. If it is null, the resulting
     * exception is caught below and sent to onError like any other failure.
     */
    private suspend fun fetchAnalyticsParameters(messageBusModel: WebViewMessageRequest) {
        try {
            val response = analyticsParametersService.handle(messageBusModel)
            setMessageSuccess(response.first, response.second!!)
        } catch (t: Throwable) {
            checkExceptions(t)
        }
    }

    /**
     * Waits for the suspending customer lookup. On success its pair goes to onSuccess, and any
     * Throwable goes to onError.
     */
    private suspend fun fetchCustomer(receiver: WebViewMessageRequest) {
        try {
            val response = customerServiceWebView.handleSuspend(receiver)
            setMessageSuccess(response.first, response.second)
        } catch (t: Throwable) {
            checkExceptions(t)
        }
    }

    private suspend fun reportBelvaRel(messageBusModel: WebViewMessageRequest) {
        belvaRelService.handle(messageBusModel)
        // The empty acknowledgement is sent only after belvaRelService.handle returns.
        setMessageSuccess("", "")
    }

    /**
     * Resolves the token for the request. Failures are routed to onError, not rethrown.
     */
    private suspend fun fetchCredentials(receiver: WebViewMessageRequest) {
        try {
            val response = credentialServices.resolveToken(receiver)
            setMessageSuccess(response.first, response.second)
        } catch (t: Throwable) {
            checkExceptions(t)
        }
    }

    /**
     * Posts the error to the view on dispatcherMain in a new coroutine. The caller is not
     * suspended and continues immediately.
     */
    private fun checkExceptions(exception: Throwable) {
        CoroutineScope(dispatcherMain).launch {
            view.onError(exception)
        }
    }

    /**
     * Publishes the whole request unchanged to the shared WebViewMessageBus subject. This method
     * itself sends nothing to the view.
     */
    private fun forwardRequest(messageBusModel: WebViewMessageRequest) {
        WebViewMessageBus.messageSubject.onNext(messageBusModel)
    }

    /**
     * Both strings reach view.onSuccess unchanged on dispatcherMain. Empty strings are the
     * acknowledgement used by cases that have no payload.
     */
    private fun setMessageSuccess(id: String, model: String) {
        CoroutineScope(dispatcherMain).launch {
            view.onSuccess(id, model)
        }
    }
}
