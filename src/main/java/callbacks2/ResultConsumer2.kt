/*
 * Implements an RxJava Consumer that dispatches on kind and casts both target and the received
 * value to what that branch needs. Kinds 0 to 2 serve the campaign flow: clearing the cache,
 * storing a fetched list, and rebuilding the analytics trigger names. The other kinds route
 * results or errors to screens and presenters: failures, login, web-view messages, data-update
 * responses, seller state and rooted-device status. A kind paired with the wrong target or value
 * type fails with ClassCastException when accept runs.
 */
package callbacks2

import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.fragment.NavHostFragment
import app.account.social.RemoveSocialPresenter
import app.account.social.RemoveSocialView
import app.cart.CartFragment
import app.checkout.ZipCodePresenter
import app.deeplink2.DeepLinkKt
import app.deeplink2.DeepLinkTarget
import app.di.providers.TelvoVioPresenter
import app.di.providers.TelvoVioView2
import app.launch.DeepLinkHandler
import app.login.LoginPresenter
import app.more.AppReviewLauncher
import app.deeplink2.SearchLink
import app.seller.SellerPresenter
import app.util.AppsFlyerTracker
import br.com.talbetra.cluster.ImpressionClusterAction
import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.uicomponents.feedback.FeedbackStatus
import br.com.talbetra.util.handlerDeepLinkPath
import campaigns.CampaignList
import com.example.feature_webview.model.WebViewMessageRequest
import com.example.feature_webview.services.model.AppsFlyerModel
import com.shoestock.R
import io.reactivex.functions.Consumer
import logging.Logging
import mydata.MyDataPresenter
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.more.MoreFragment
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataHashResponse
import retrofit2.HttpException
import java.io.IOException

class ResultConsumer2(val target: Any?, val kind: Int) : Consumer<Any?> {

    override fun accept(result: Any?) {
        when (kind) {
            // The received value is ignored; the cache is simply set to null.
            0 -> (target as JobProcessor).cachedCampaigns = null
            1 -> with(target as JobScheduler) {
                val campaignList = result as CampaignList
                val processor = jobProcessor
                // The cache changes only when the store write completes. CallbackAction kind 0
                // first stores this same list into processor.cachedCampaigns, and then the
                // impression log action runs. A write error goes to ErrorConsumers.ON_ERROR and is
                // then replaced by ErrorResumers.ON_ERROR_RESUME before reaching subscribe.
                processor.store.write(campaignList)
                    .doOnComplete(CallbackAction(processor, campaignList, 0))
                    .doOnComplete(ImpressionClusterAction.impressionLogAction)
                    .doOnError(ErrorConsumers.ON_ERROR)
                    .onErrorResumeNext(ErrorResumers.ON_ERROR_RESUME)
                    .subscribe()
            }
            2 -> with(target as AnalyticsEventListener) {
                val campaignList = result as CampaignList
                // A set keeps each event name once. For example, two campaigns both triggered by
                // the same event add a single entry, and null or empty names are skipped by
                // TextUtils.isEmpty.
                val triggers = HashSet<String>()

                campaignList.getContentList().forEach { campaign ->
                    campaign.getTriggerConditions().forEach { trigger ->
                        if (!TextUtils.isEmpty(trigger.getEvent().getName())) {
                            triggers.add(trigger.getEvent().getName())
                        }
                    }
                }

                // The warning counts distinct names: 50 gives none, 51 gives one.
                if (triggers.size > 50) {
                    Logging.logWarning("Too many contextual triggers defined - limiting to 50")
                }

                Logging.logInfo("Updating contextual triggers for the following analytics events: $triggers")
                // The listener registration receives the set built above.
                listenerRegistration.updateTriggers(triggers)
            }
            // The value is ignored; only the failure callback runs.
            3 -> (target as ZipCodePresenter).onRequestFailed()
            4 -> (target as CartFragment).let {
                // The value must be an AppsFlyerModel; it is logged with the fragment's context.
                val appsFlyerModel: AppsFlyerModel = result as AppsFlyerModel
                AppsFlyerTracker.logModelEvent(
                    it.context,
                    appsFlyerModel
                )
            }
            // The value must be a Throwable, handed with the activity to the static error handler.
            5 -> BaseActivity.onRequestCredentialsError(target as BaseActivity, result as Throwable)
            6 -> with(target as TelvoVioPresenter) {
                ArrayList<Any>()
                (mView as TelvoVioView2).showError()
            }
            7 -> with(target as LoginPresenter) {
                // The map supplies the keys "code", "code-verifier", "user", "password" and
                // "otpCode". A missing key passes null on, and a non-String value throws
                // ClassCastException.
                val result = result as Map<*, *>

                execute(
                    mApi
                        .services.makeLoginSecure(
                            result["code"] as String?,
                            result["code-verifier"] as String?,
                            LoginRequest(
                                result["user"] as String?,
                                result["password"] as String?,
                                result["otpCode"] as String?
                            )
                        ),
                    intArrayOf(1)
                )
            }
            8 -> with(target as MoreFragment) {
                val webViewMessageRequest = result as WebViewMessageRequest
                // Only two service names are handled; a message with any other serviceName does
                // nothing.
                if (webViewMessageRequest.serviceName == "requestCredentials") {
                    val callbackId = webViewMessageRequest.callbackId
                    // Opens the login chooser on route 2 and carries the web view's callbackId
                    // into it.
                    loginResultLauncher.launch(
                        ChooseLoginActivity_.ChooseLoginActivityBuilder(activity)
                            .withRoute(2)
                            .withServiceWebViewId(callbackId)
                            .get(),
                        null
                    )
                } else if (webViewMessageRequest.serviceName == "navigationTo") {
                    val parameters = webViewMessageRequest.parameters
                    // A missing path parameter becomes an empty string before parsing, and both
                    // halves of the returned pair are cast to String.
                    val pair = handlerDeepLinkPath(
                        if (parameters["path"] != null)
                            parameters["path"].toString()
                        else
                            ""
                    )
                    val path = pair.first as String
                    val id = pair.second as String
                    // The first matching path code wins. An unmatched code with an empty id does
                    // nothing. An unmatched code with a non-empty id, such as path "x" and id
                    // "123", logs a warning and goes home.
                    when {
                        "p" == path -> {
                            val bundle = Bundle()
                            // The id from the link is passed as the product code to the product
                            // detail screen.
                            bundle.putString("mProductCode", id)
                            NavHostFragment.findNavController(this).navigate(
                                R.id.action_more_nav_to_product_detail_action,
                                bundle,
                                null
                            )
                        }
                        "a" == path -> NavHostFragment.findNavController(this).navigate(
                            R.id.action_more_nav_to_myAccountActivity,
                            null,
                            null
                        )
                        "aboutapp" == path -> NavHostFragment.findNavController(this).navigate(
                            R.id.action_more_nav_to_aboutFragment,
                            null,
                            null
                        )
                        "evaluateapp" == path -> AppReviewLauncher.launch(
                            requireContext()
                        )
                        "s" == path -> {
                            val mIsFromCheckout = Bundle()
                            mIsFromCheckout.putBoolean(
                                "mIsFromCheckout",
                                false
                            )
                            NavHostFragment.findNavController(this).navigate(
                                R.id.action_more_nav_to_addressListActivity,
                                null,
                                null
                            )
                        }
                        "b" == path -> {
                            val currentContext = context
                            // Opens a search deep link built from the id.
                            val searchLink = SearchLink(id, 1)
                            DeepLinkKt.open(currentContext, DeepLinkTarget(currentContext, searchLink))
                        }
                        "l" == path -> DeepLinkKt.openList(
                            context,
                            id
                        )
                        "or" == path -> {
                            val pathOrderReview = Bundle()
                            // The id from the link is passed to the order review screen under
                            // "pathOrderReview".
                            pathOrderReview.putString("pathOrderReview", id)
                            NavHostFragment.findNavController(this).navigate(
                                R.id.action_more_nav_to_orderReviewActivity,
                                pathOrderReview,
                                null
                            )
                        }
                        "mc" == path -> NavHostFragment.findNavController(this).navigate(
                            R.id.action_more_nav_to_messageCenterFragment,
                            null,
                            null
                        )
                        id.isNotEmpty() -> {
                            loggerLazy.value.sendWarn(
                                javaClass,
                                "Don't found deep$path",
                                Exception(),
                                emptyList()
                            )
                            NavHostFragment.findNavController(this).navigate(
                                R.id.action_more_nav_to_home,
                                null,
                                null
                            )
                        }
                    }
                }
            }
            9 -> with(target as RemoveSocialPresenter) {
                val response = result as UpdateDataHashResponse

                // A null errorStatus counts as success: success feedback is shown and loading is
                // hidden.
                if (response.errorStatus == null) {
                    val view = mView as RemoveSocialView
                    view.showFeedback(
                        FeedbackStatus
                            .SUCCESS, view.context
                            .getString(R.string.feedback_update_email_success)
                    )
                    view.hideLoading()
                } else {
                    // Only "EXPIRED" and "ERROR" show feedback; any other non-null status just
                    // hides loading below.
                    when (response.errorStatus) {
                        "EXPIRED" -> {
                            val view = mView as RemoveSocialView
                            view.showFeedback(
                                FeedbackStatus.EXPIRED,
                                view.context.getString(R.string.feedback_update_data_expired)
                            )
                        }
                        "ERROR" -> {
                            val view = mView as RemoveSocialView
                            view.showFeedback(
                                FeedbackStatus.ERROR,
                                view.context.getString(R.string.feedback_update_email_failed)
                            )
                        }
                    }

                    (mView as RemoveSocialView).hideLoading()
                }
            }
            10 -> with(target as MyDataPresenter) {
                val thr = result as Throwable
                // Loading is stopped before the error is examined, so it ends on every path.
                stopLoading()

                val isExpired = try {
                    // Three cases count as not expired: an error that is not an HttpException
                    // (ClassCastException), a missing response or body (the !! throws
                    // NullPointerException), and a body that cannot be read (IOException). In each
                    // case the generic phone-update failure message is chosen.
                    val errorMessage = (thr as HttpException).response()!!.errorBody()!!.string()
                    errorMessage.contains(FeedbackStatus.EXPIRED.status)
                } catch (e: IOException) {
                    false
                } catch (exc: NullPointerException) {
                    false
                } catch (castError: ClassCastException) {
                    false
                }

                if (isExpired) {
                    // Only feedbackStatus and feedbackMessage are set in this branch.
                    feedbackStatus = FeedbackStatus.EXPIRED
                    feedbackMessage = view.context
                        .getString(R.string.feedback_update_data_expired)
                } else {
                    feedbackStatus = FeedbackStatus.ERROR
                    feedbackMessage = view.context
                        .getString(R.string.feedback_update_phone_failed)
                }
            }
            11 -> with(target as SellerPresenter) {
                // The value must be a Boolean; true enables the view and false disables it.
                val param = result as Boolean
                // Notify view to react accordingly
                if (param) view.onEnabled()
                else view.onDisabled()
            }
            else -> (target as DeepLinkHandler).run {
                // Any kind outside 0 to 11, for example 12 or -1, lands here; the received value
                // is ignored.
                view.setDeviceRooted(remoteConfig.deviceRooted())
            }
        }
    }
}
