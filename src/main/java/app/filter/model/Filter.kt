package app.filter.model

import android.os.Parcelable
import com.shoestock.R
import kotlinx.parcelize.Parcelize
import talbetra.com.napps.filter.bottom.model.FilterQuery

/**
 * Every field has a default, so FilterOption() is an empty filter. colorInt defaults to a color resource
 * id, not a color value.
 */
@Parcelize
data class FilterOption(
	val filterName: String = "",
	val filterQuery: FilterQuery = FilterQuery(),
	val colorInt: Int = R.color.actionColor,
	val status: Boolean = false,
	val colorValue: String = "",
	val filterGroupCode: String = ""
) : Parcelable
