/*
 * Renders an exchange's tracking progress as a custom LinearLayout whose only entry point is bind.
 * bind keeps only the stages whose type appears in a string-array resource and turns each into a
 * TrackingView model, with an icon chosen from the refund-adjusted stage type. It then fills the
 * last-stage label, the pickup-tracking button, the return-time warning and the
 * authorization-posting alert. Child views are looked up lazily after inflation, and the use cases
 * and navigation are resolved lazily from Koin. knowingStatuses is filled while the stages are
 * mapped and read afterwards by setLastStageStatus, so that mapping has to run first.
 */
package br.com.talbetra.exchanges.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import br.com.talbetra.core.extensions.formatDate
import br.com.talbetra.core.extensions.orDateEmpty
import br.com.talbetra.core.extensions.setDelimiter
import br.com.talbetra.core.extensions.setStyle
import br.com.talbetra.core.extensions.setTwoColorsText
import br.com.talbetra.exchanges.R
import br.com.talbetra.exchanges.domain.model.AuthorizationPosting
import br.com.talbetra.exchanges.domain.model.Tracking
import br.com.talbetra.exchanges.domain.model.TrackingStage
import br.com.talbetra.exchanges.view.model.ExchangeTrackingViewModel
import br.com.talbetra.exchanges.view.model.toModel
import br.com.talbetra.exchanges.view.usecase.ExchangeIconsUseCase
import br.com.talbetra.exchanges.view.usecase.ExchangeStatusUseCase
import br.com.talbetra.exchanges.view.usecase.VerifyRefunOptionUseCase
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleFloaterMessage
import br.com.talbetra.ui.getStringColor
import br.com.talbetra.ui.getStyleColor
import br.com.talbetra.ui.show
import br.com.talbetra.ui.utils.StyleUtils
import br.com.talbetra.uicomponents.trackingview.TrackingView
import androidx.core.content.ContextCompat
import org.koin.core.component.KoinComponent
import kotlin.reflect.KClass

class ExchangesTrackingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Inflation runs in init before any lazy findViewById delegate is read, so every lookup finds
     * the inflated children.
     */
    init {
        inflate(context, R.layout.view_exchanges_tracking, this)
    }

    private val trackingView: TrackingView by lazy { findViewById(R.id.exchanges_tracking) }
    private val exchangeLastStage: TextView by lazy { findViewById(R.id.exchange_last_stage) }
    private val trackingDeliveryButton: NStyleButton by lazy { findViewById(R.id.tracking_delivery_button) }
    private val trackingAlert: NStyleFloaterMessage by lazy { findViewById(R.id.tracking_alert) }
    private val authorizationPostingAlert: NStyleFloaterMessage by lazy { findViewById(R.id.authorization_posting_alert) }
    private val typeUseCase: ExchangeStatusUseCase by injectLazily(ExchangeStatusUseCase::class)
    private val iconUseCase: ExchangeIconsUseCase by injectLazily(ExchangeIconsUseCase::class)
    private val refundUseCase: VerifyRefunOptionUseCase by injectLazily(VerifyRefunOptionUseCase::class)

    private val navigation: ExchangeNavigation by injectLazily(ExchangeNavigation::class)
    private val DATE_OLD_PATTERN_WITH_SECONDS = "yyyy-MM-dd'T'HH:mm:ss"
    private val DATE_AND_HOUR_PATTERN = "dd/MM/yyyy - HH'h'mm"
    private val SPACE =" "

    /**
     * This stays empty until getKnowingStatuses runs, and while it is empty setLastStageStatus
     * returns early for every stage.
     */
    private var knowingStatuses = emptyArray<String>()
    /**
     * Both colors are resolved once at construction and shared by the stage models and the
     * last-stage text.
     */
    private var completedColor =
        context.getStyleColor(R.string.style_tracking_available, context.getStringColor(R.color.tracking_completed))
    private var uncompletedColor =
        context.getStyleColor(
            R.string.style_tracking_unavailable,
            context.getStringColor(R.color.gray20Color)
        )

    // The Koin instance is taken at construction; the dependency is resolved on first access
    private fun <T : Any> injectLazily(clazz: KClass<T>): Lazy<T> {
        val koin = getKoin()
        return lazy { koin.get<T>(clazz, null, null) }
    }

    private fun setAuthorizationPostingAlert(posting: AuthorizationPosting) {
        // A blank code returns without calling show, so this method never reveals the alert for
        // such a posting.
        if (posting.code.isBlank()) {
            return
        }

        // The expiration date is reformatted from a minute-precision ISO pattern to day/month/year
        // before orDateEmpty receives the raw date.
        val expirationDate =
            context.resources.getString(
                R.string.authorization_expiration_date,
                posting.expirationDate.formatDate(
                    "yyyy-MM-dd'T'HH:mm",
                    "dd/MM/yyyy"
                )
            ).orDateEmpty(
                posting.expirationDate
            )

        val authorizationAlertValue = "${posting.code}$SPACE$expirationDate"
        val text = context.resources.getString(R.string.authorization_posting_label, authorizationAlertValue)
        // start points at the value only when the formatted label ends with it. For example, a
        // 40-char label ending in a 20-char value gives start 20, and a 4-char code gives end 24,
        // so only the code is bolded.
        val start = text.length - authorizationAlertValue.length
        val end = start + posting.code.length
        authorizationPostingAlert.setText(StyleUtils.setBoldValues(
            context,
            text,
            start,
            end,
            R.color.blackColor
        ))
            .setStyle(context.resources.getString(R.string.style_authorization_posting_alert)).setGravityCenter()
        authorizationPostingAlert.show()
    }

    private fun setButtonWarningVisibility(tracking: Tracking) {
        // With a blank URL the button is neither shown nor given a click listener.
        if (tracking.pickUpTrackingURL.isBlank()) {
            return
        }
        trackingDeliveryButton.show()
        trackingDeliveryButton.setOnClickListener {
            navigation.goToTracking(context, tracking.pickUpTrackingURL)
        }
    }

    private fun setLastStageStatus(stage: TrackingStage, refundOption: String) {
        // The stage type is checked against the statuses loaded during mapping; an unknown type
        // leaves the label without show or text.
        if (stage.type !in knowingStatuses) {
            return
        }

        // The stage type is first adjusted by the refund option, and the status use case then maps
        // the result to a string resource id.
        val stringType = context.resources.getString(
            typeUseCase.execute(refundUseCase.execute(stage.type, refundOption)))
        val last_stage_status = context.resources.getString(R.string.last_stage_status, stringType)
        // start is the length of the whole formatted label and end is the length of the status
        // text; both go through setDelimiter to pick the span the lambda colors.
        val start = last_stage_status.length
        val end = stringType.length
        val text = last_stage_status.setTwoColorsText(start.setDelimiter(end)) { index, span ->
                span.setStyle(index, span.length, ContextCompat.getColor(context, R.color.gray80Color), completedColor)
            }
        exchangeLastStage.show()
        // The colored status text is followed by a newline and the stage date, reformatted from an
        // ISO pattern with seconds to a "dd/MM/yyyy - HH'h'mm" pattern.
        exchangeLastStage.text = SpannableStringBuilder().append(text).append("\n").append(
            stage.date.formatDate(DATE_OLD_PATTERN_WITH_SECONDS, DATE_AND_HOUR_PATTERN))
    }

    private fun setWarningVisibility(returnTimeAnalysis: String) {
        val app_label = context.resources.getString(R.string.app_label)
        // Unlike the other alerts, this one is shown on every bind, whatever returnTimeAnalysis
        // holds.
        trackingAlert.show()
        trackingAlert.setText(context.resources.getString(R.string.exchange_alert_text, returnTimeAnalysis, app_label))
            .setIcon(R.drawable.ic_warning).setStyle(context.resources.getString(R.string.style_exchange_alert_message))
    }

    private fun getKnowingStatuses(list: List<TrackingStage>) = run {
        // The resource array is reloaded on each call and overwrites the field that
        // setLastStageStatus later reads.
        knowingStatuses = context.resources.getStringArray(R.array.exchange_status_list)
        list.filter { it.type in knowingStatuses }
    }

    private fun toModel(model: ExchangeTrackingViewModel) =
        getKnowingStatuses(model.tracking.stages).map {
            // Each kept stage gets the icon for its refund-adjusted type, plus the shared
            // completed and uncompleted colors.
            it.toModel(
                model,
                iconUseCase.execute(refundUseCase.execute(it.type, model.refundOption)),
                completedColor,
                uncompletedColor
            )
        }

    fun bind(exchangeTracking: ExchangeTrackingViewModel) {
        // Mapping the stages comes first because it loads knowingStatuses, which
        // setLastStageStatus needs on the next line.
        trackingView.bind(toModel(exchangeTracking))
        setLastStageStatus(exchangeTracking.tracking.lastStage, exchangeTracking.refundOption)
        setButtonWarningVisibility(exchangeTracking.tracking)
        setWarningVisibility(exchangeTracking.returnTimeAnalysis)
        setAuthorizationPostingAlert(exchangeTracking.authorizationPosting)
    }

}
