/*
 * A city with the plain district names it contains.
 */
package br.com.talbetra.feature_pickup_store.data.model

data class City(
    val name: String,
    val districts: List<String> // bairro
)
