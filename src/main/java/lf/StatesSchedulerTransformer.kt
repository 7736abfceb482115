package lf

/**
 * The progressive steps row as its presenter sees it: step labels and the bars between them,
 * appended in call order.
 */
interface StatesSchedulerTransformer {

    fun addTargetStep(benefit: String, target: String)

    fun addMatchedStep(benefit: String)

    fun addFullProgress(progress: Int)

    fun addHalfProgress(progress: Int, withProgress: Boolean)
}
