/*
 * Pairs a style name with its StampPropertyResponse colours; being Serializable lets a containing
 * StampResponse serialize whole.
 */
package br.com.talbetra.model.response.stamp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StampStyleResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("properties")
    val properties: StampPropertyResponse
) : Serializable
