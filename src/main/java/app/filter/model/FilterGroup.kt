/*
 * Parcelable group of FilterOption entries with name, code, min and max; all fields default.
 */
package app.filter.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterGroup(
	val groupName: String = "",
	val groupCode: String = "",
	val min: Int = 0,
	val max: Int = 0,
	val filters: List<FilterOption> = emptyList()
) : Parcelable
