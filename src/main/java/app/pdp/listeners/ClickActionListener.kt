/*
 * Serves as one click handler for two unrelated actions, so its three constructor arguments are
 * untyped and take their meaning from what. With zero they must be the product detail activity,
 * the questions module view and the questions detail. With any other value they must be a seller
 * view, an optional string-producing function and a lifecycle owner. A mismatched argument makes
 * onClick throw ClassCastException at the cast.
 */
package app.pdp.listeners

import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.questionsanswers.QuestionsAnswersModuleView
import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.questionsanswers.QuestionsListingActivity
import talbetra.com.napps.seller.SellerView
import onboarding.OnboardingType

/**
 * Listener compartilhado: `what == 0` abre a listagem de perguntas do produto,
 * qualquer outro valor exibe o onboarding do vendedor.
 */
internal class ClickActionListener(
        private val one: Any?,
        private val two: Any?,
        private val three: Any?,
        private val what: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(what) {

            0 -> (one as ProductDetailActivity).run {
                val moduleView = two as QuestionsAnswersModuleView
                val questionsDetail = three as QuestionsDetailDomain
                JavaWrapperSendAnalytics.sendGaTap("Produto", "duvidas-sobre-este-produto")
                val context = moduleView.context
                // The Intent is built from the module view's context while the activity starts it,
                // and the questions detail is passed under the questionsDetails extra.
                startActivity(Intent(context, QuestionsListingActivity::class.java).also {
                    it.putExtra("questionsDetails", questionsDetail)
                })
            }

            else -> (one as SellerView).run {
                // two may be null or a function. The function is invoked with null and its result
                // becomes the orientation; "bottom" is used only when two is null.
                @Suppress("UNCHECKED_CAST")
                val orientation = (two as ((Any?) -> String)?)?.invoke(null) ?: "bottom"
                val owner = three as LifecycleOwner
                // The same pdDependency instance gets the logistic stamp view and the orientation
                // before show runs on it with the given owner.
                pdDependency.value.also {
                    it.view = logisticStampInfo
                    it.orientation = orientation
                }.show(OnboardingType.NETSGO_ONBOARDING_PDP, owner)
            }
        }
    }
}
