package br.com.talbetra.user.model

import java.io.Serializable

/**
 * Class to hold user preferences data.
 * It contains the store, the preference type and the values for each preference.
 *
 * @property storeId Store of the preference.
 * @property type Type of the preference.
 * @property values Values of the preference.
 */
data class Preference(
        var storeId: String? = null,
        var type: String? = null,
        var values: List<String> = emptyList()
) : Serializable {
    companion object {

        /**
         * An empty values list becomes a single empty string, so the result never has empty
         * values; type and storeId are stored as given, null included.
         */
        fun create(type: String?, values: List<String>, storeId: String?): Preference {
            val preference = Preference()
            preference.storeId = storeId
            preference.type = type
            if (values.isEmpty()) {
                preference.values = listOf("")
            } else {
                preference.values = values
            }
            return preference
        }

        const val NEWS_LETTER_TYPE: String = "NEWSLETTER"
    }
}
