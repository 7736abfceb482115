/*
 * The location tree of states, cities and districts, with lookups by name.
 */
package br.com.talbetra.feature_pickup_store.data.model

data class LocationStore(
    val states: List<State> // UF
) {
    private fun cityFilter(state: String): List<City> {
        // An unknown state abbreviation yields an empty list, not null. The district lookup
        // inherits this, so an unknown state or city also returns empty.
        return states.find { nameFilter -> nameFilter.abbreviation == state }?.cities
            ?: emptyList()
    }

    private fun districtsFilter(state: String, city: String): List<String> {
        return cityFilter(state).find { it.name == city }?.districts ?: emptyList()
    }

    fun getCities(state: String): List<City> {
        return cityFilter(state)
    }

    fun getDistrict(state: String, city: String): List<String> {
        return districtsFilter(state, city)
    }
}
