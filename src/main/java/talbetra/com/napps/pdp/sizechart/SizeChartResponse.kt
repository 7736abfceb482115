/*
 * Size chart data for one country code: images, categories and string timestamps.
 */
package talbetra.com.napps.pdp.sizechart

import androidx.annotation.Keep

@Keep
data class SizeChartResponse(
    val uuid: String,
    val countryCode: String,
    val images: List<Image>,
    val categories: List<Category>,
    val createdAt: String,
    val updatedAt: String
)
