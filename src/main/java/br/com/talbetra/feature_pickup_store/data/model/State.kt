/*
 * A state keyed by its abbreviation, holding its cities.
 */
package br.com.talbetra.feature_pickup_store.data.model

data class State(
    val abbreviation: String,
    val cities: List<City>
)
