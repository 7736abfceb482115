/*
 * Describes one stamp parsed from JSON: on and visible flags, seller and SKU code lists, display
 * text, image URL, a priority, and a nested StampStyleResponse for its look.
 */
package br.com.talbetra.model.response.stamp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON stays null, and Kotlin also
 * emits a no-argument constructor.
 */
data class StampResponse(
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("sellers")
    val sellers: List<String>? = null,
    @SerializedName("skus")
    val skus: List<String>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("style")
    val style: StampStyleResponse? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("interactive")
    val interactive: Boolean? = null
) : Serializable
