/*
 * Maps a measure type name to the title and description string resources shown for it in the size
 * chart. Matching ignores case. Each known name gets its own title, and some of them get
 * EMPTY_TEXT as their description. Any other name gets EMPTY_TEXT for both.
 */
package sizechart

import com.shoestock.R

import java.util.Locale

import talbetra.com.napps.pdp.sizechart.ChartInfo

fun chartInfoFor(measureType: String): ChartInfo {
    // For example, "cintura" uppercases to CINTURA and yields the waist title and description,
    // "peso" yields the weight title with EMPTY_TEXT, and "xyz" falls to else. Uppercasing uses
    // the default locale, so matching follows the device's locale rules.
    return when (measureType.uppercase(Locale.getDefault())) {
        "ALTURA" -> ChartInfo(
            R.string.chart_info_height_title,
            R.string.chart_info_height_description
        )
        "TAMANHO" -> ChartInfo(
            R.string.chart_info_size_title,
            R.string.EMPTY_TEXT
        )
        "MEDIDA" -> ChartInfo(
            R.string.chart_info_measure_title,
            R.string.EMPTY_TEXT
        )
        "NUMERO" -> ChartInfo(
            R.string.chart_info_number_title,
            R.string.EMPTY_TEXT
        )
        "IDADE" -> ChartInfo(
            R.string.chart_info_age_title, R.string.EMPTY_TEXT
        )
        "BUSTO" -> ChartInfo(
            R.string.chart_info_breast_title,
            R.string.chart_info_breast_description
        )
        "CINTURA" -> ChartInfo(
            R.string.chart_info_waist_title,
            R.string.chart_info_waist_description
        )
        "TAMANHO_DO_PE" -> ChartInfo(
            R.string.chart_info_foot_size_title,
            R.string.chart_info_foot_size_description
        )
        "PESO" -> ChartInfo(
            R.string.chart_info_weight_title, R.string.EMPTY_TEXT
        )
        "TORAX" -> ChartInfo(
            R.string.chart_info_chest_title,
            R.string.chart_info_chest_description
        )
        "QUADRIL" -> ChartInfo(
            R.string.chart_info_hips_title,
            R.string.chart_info_hips_description
        )
        else -> ChartInfo(R.string.EMPTY_TEXT, R.string.EMPTY_TEXT)
    }
}
