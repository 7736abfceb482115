/*
 * Carries the uuid and trackId returned by Gson; parcelize generates the Parcelable code.
 */
package br.com.talbetra.model.response.requestcredentials

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The UUID property is filled from the lowercase key uuid.
 */
@Parcelize
data class RequestCredentialsResponse(
    @SerializedName("uuid")
    val UUID: String,
    @SerializedName("trackId")
    val trackId: String) : Parcelable
