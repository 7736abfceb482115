/*
 * Holds one home-layout record read through Gson, each field bound to the JSON key named in its
 * annotation.
 */
package br.com.talbetra.model.domain.home

import com.google.gson.annotations.SerializedName

/**
 * Text fields default to empty and position and quantity to null when not supplied.
 */
data class HomeStructureDataDomain(
    @SerializedName("platform")
    val platform: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("group")
    val group: String = "",
    @SerializedName("campaign")
    val campaign: String = "",
    @SerializedName("idBanner")
    val idBanner: String = "",
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("title")
    val title: String = "",
)
