/*
 * Builds a row of quality stamps whose layout is chosen at bind time. bind asks
 * QualityStampTypeUseCaseImpl for a layout resource for the given type and inflates it into this
 * view. The three stamp cards are looked up lazily afterwards, so bind must run before any
 * visibility setter.
 */
package br.com.talbetra.uicomponents.qualitystamp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import br.com.talbetra.ui.visibleOrGone
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.qualitystamp.usecase.QualityStampTypeUseCaseImpl
import com.google.android.material.card.MaterialCardView

class QualityStampView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    attrDefStyle: Int = 0
) : LinearLayout(context, attributeSet, attrDefStyle) {

    /**
     * The lookup runs on first access and its result is kept, so it only sees views that bind
     * inflated before that access.
     */
    private val onTimeDeliveryStamp: MaterialCardView by lazy {
        findViewById(R.id.on_time_delivery_stamp)
    }

    private val productQualityStamp: MaterialCardView by lazy {
        findViewById(R.id.product_quality_stamp)
    }

    private val friendRecommendationStamp: MaterialCardView by lazy {
        findViewById(R.id.friend_recommendation_stamp)
    }

    private val typeUseCase = QualityStampTypeUseCaseImpl()

    /**
     * Each call adds another inflated layout to this view, while stamps already looked up keep
     * their cached cards.
     */
    fun bind(type: QualityStampType): QualityStampView {
        LayoutInflater.from(context).inflate(
            typeUseCase.execute(type),
            this
        )
        return this
    }

    fun onTimeDeliveryStamp(visible: Boolean): QualityStampView {
        onTimeDeliveryStamp.visibleOrGone(visible)
        return this
    }

    fun productQualityStamp(visible: Boolean): QualityStampView {
        productQualityStamp.visibleOrGone(visible)
        return this
    }

    fun friendRecommendationStamp(visible: Boolean): QualityStampView {
        friendRecommendationStamp.visibleOrGone(visible)
        return this
    }
}
