/*
 * Carries a stamp's three colour strings; each JSON key matches its property name, and
 * Serializable lets the value travel whole.
 */
package br.com.talbetra.model.response.stamp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StampPropertyResponse(
    @SerializedName("background")
    val background: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("borderColor")
    val borderColor: String
) : Serializable
