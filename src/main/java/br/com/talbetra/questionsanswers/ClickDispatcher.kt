/*
 * Routes click events for several screens through one listener, with the integer kind choosing the
 * handler and how the three untyped arguments are cast. Kind 0 forwards to the question module and
 * kind 1 to the carousel holder. Any other kind builds and shows the characteristics bottom sheet.
 * If the arguments do not match the kind, a ClassCastException is thrown at click time.
 */
package br.com.talbetra.questionsanswers

import android.view.View
import androidx.fragment.app.FragmentManager
import br.com.talbetra.questionsanswers.ask.model.ProductQuestionData
import app.pdp.listeners.CharacteristicItemView
import app.pdp.listeners.CharacteristicsBottomSheet
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.ui.viewholder.LorneRelCarouselViewHolder
import talbetra.com.napps.pdp.CharacteristicsContainer
import talbetra.com.napps.pdp.domain.TemplateAttributeDomain
import analytics.AnalyticsTracker

/**
 * Each branch of onClick casts target, payload and extra differently, so callers must pass them in
 * the order that branch expects.
 */
class ClickDispatcher(val target: Any, val payload: Any, val extra: Any, val kind: Int): View.OnClickListener {

    /**
     * Fixes kind at 2 and reorders the arguments so that longDescription lands in payload and the
     * fragment manager in extra, as the else branch reads them.
     */
    constructor(container: CharacteristicsContainer, fragmentManager: FragmentManager, longDescription: String) :
            this(container, longDescription, fragmentManager, 2)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> QuestionsAnswersModuleView.onAskQuestionClick(target as QuestionsAnswersModuleView, payload as ProductQuestionData, extra as FragmentManager, view)
            1 -> LorneRelCarouselViewHolder.onProductClick(target as LorneRelCarouselViewHolder<*>, payload as LorneRelCarouselProduct, extra as (LorneRelCarouselProduct) -> Unit, view)
            else -> {
                // Opens the bottom sheet with every characteristic and the long description
                val container = target as CharacteristicsContainer
                val fragmentManager = extra as FragmentManager
                val longDescription = payload as String
                // The analytics event is sent before the sheet is built.
                AnalyticsTracker.sendEvent(container.context, "Ver_Mais")
                val bottomSheet = CharacteristicsBottomSheet()
                val context = container.context
                // Builds one bound item view per attribute, in the container's order; with no
                // attributes the sheet gets an empty list.
                bottomSheet.items = container.attributes.map { attribute: TemplateAttributeDomain ->
                    CharacteristicItemView(context).bindAttribute(attribute)
                }
                bottomSheet.title = longDescription
                if (!bottomSheet.isAdded) {
                    bottomSheet.show(fragmentManager, CharacteristicsBottomSheet::class.java.simpleName)
                }
            }
        }
    }
}
