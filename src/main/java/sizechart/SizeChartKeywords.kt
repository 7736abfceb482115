/*
 * Holds the header keywords that SizeChartAdapter checks with contains to decide whether a header
 * cell gets a localized title. Matching is exact and case-sensitive, so "cintura" in lowercase is
 * shown as raw text.
 */
package sizechart

object SizeChartKeywords {

    /**
     * These constants are private, so callers can only check membership through measureKeywords.
     */
    private const val MEASURE = "MEDIDA"
    private const val MEASURE_FOOT = "TAMANHO_DO_PE"
    private const val MEASURE_CHEST = "TORAX"
    private const val MEASURE_BUST = "BUSTO"
    private const val MEASURE_WAIST = "CINTURA"
    private const val MEASURE_HIPS = "QUADRIL"
    private const val MEASURE_HEIGHT = "ALTURA"
    private const val MEASURE_SIZE = "TAMANHO"
    private const val MEASURE_AGE = "IDADE"
    private const val MEASURE_WEIGHT = "PESO"
    private const val MEASURE_NUMBER = "NUMERO"

    /**
     * Header values that are shown with a localized chart title
     * instead of the raw value.
     */
    val measureKeywords = listOf(
        MEASURE_FOOT,
        MEASURE_CHEST,
        MEASURE_BUST,
        MEASURE_WAIST,
        MEASURE_HIPS,
        MEASURE_HEIGHT,
        MEASURE_SIZE,
        MEASURE_AGE,
        MEASURE_WEIGHT,
        MEASURE_NUMBER,
        MEASURE
    )
}
