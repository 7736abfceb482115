/*
 * Feeds ProgressivePresenter lists of ProgressiveTarget and records, through a fake
 * StatesSchedulerTransformer, the bar and step calls it makes. Judging by the calls they produce,
 * a target's arguments are its progress, its benefit, whether it is matched, and its target value.
 */
package lf

import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.cart.closeness.model.ProgressiveTarget

class ProgressivePresenterTest {

    private class FakeView : StatesSchedulerTransformer {
        val calls = mutableListOf<String>()
        override fun addTargetStep(benefit: String, target: String) { calls += "target $benefit $target" }
        override fun addMatchedStep(benefit: String) { calls += "matched $benefit" }
        override fun addFullProgress(progress: Int) { calls += "full $progress" }
        override fun addHalfProgress(progress: Int, withProgress: Boolean) { calls += "half $progress $withProgress" }
    }

    private val view = FakeView()
    private val presenter = ProgressivePresenter(view)

    @Test
    fun aSingleTargetGetsAFullBar() {
        // With one target, a single full bar carries its progress of 60, followed by a target step
        // with the benefit and then the target value.
        presenter.setTargets(listOf(ProgressiveTarget(60, "R$ 20", false, "R$ 150")))

        assertEquals(listOf("full 60", "target R$ 20 R$ 150"), view.calls)
    }

    @Test
    fun aBarFillsOnlyOnceThePreviousTargetIsMatched() {
        presenter.setTargets(
            listOf(
                ProgressiveTarget(100, "R$ 10", true, "R$ 100"),
                ProgressiveTarget(30, "R$ 25", false, "R$ 200"),
                ProgressiveTarget(0, "R$ 40", false, "R$ 300")
            )
        )

        // Trace: the first bar is half with progress 100 and true, and its target is matched. The
        // second follows a matched target, so it is half 30 and true, with a target step. The
        // third follows an unmatched one, so it is half 0 and false.
        assertEquals(
            listOf("half 100 true", "matched R$ 10", "half 30 true", "target R$ 25 R$ 200", "half 0 false", "target R$ 40 R$ 300"),
            view.calls
        )
    }

    @Test
    fun noTargetsAddNothing() {
        presenter.setTargets(null)
        // Both null and an empty list add no calls.
        presenter.setTargets(emptyList())

        assertEquals(emptyList<String>(), view.calls)
    }
}
