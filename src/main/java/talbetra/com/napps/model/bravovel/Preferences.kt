/*
 * Holds one preference entry as a PreferenceTag labelled by its name, with every field defaulting
 * to empty or zero.
 */
package talbetra.com.napps.model.bravovel

import androidx.annotation.Keep
import search.PreferenceTag

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class Preferences(
    val id: String = "",
    val code: Int = 0,
    val name: String = "",
    val image: String = "",
    val value: String = "",
    val type: String = "",
    val storeIds: List<String> = emptyList()
) : PreferenceTag() {
    override fun getLabel(): String {
        return name
    }
}
