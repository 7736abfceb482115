package lf

import talbetra.com.napps.cart.closeness.model.ProgressiveTarget

/**
 * Lays out a progressive promotion's targets: a bar leading to each target, then its step. A single
 * target gets a full-width bar; with several, each gets a half bar, which fills only once the
 * previous target is matched. A matched target shows its benefit alone, the others their benefit
 * and the value still to reach.
 */
class ProgressivePresenter(private val view: StatesSchedulerTransformer) {

    fun setTargets(targets: List<ProgressiveTarget>?) {
        if (targets.isNullOrEmpty()) return

        targets.forEachIndexed { index, target ->
            if (targets.size == 1) {
                view.addFullProgress(target.progress)
            } else {
                view.addHalfProgress(target.progress, index == 0 || targets[index - 1].matched)
            }
            if (target.matched) {
                view.addMatchedStep(target.getBenefitPercent())
            } else {
                view.addTargetStep(target.getBenefitPercent(), target.target)
            }
        }
    }
}
