/*
 * Models an error body read by Gson, with a code, the field it refers to, messages, stack frames
 * and a nested CauseResponse chain, and is Parcelable for passing in a Bundle or Intent.
 */
package br.com.talbetra.model.response.error

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * code is the only var, so it can be changed after parsing; every property is nullable and stays
 * null when its key is missing.
 */
@Parcelize
data class ErrorResponse(

        @SerializedName("cause")
        val cause: CauseResponse? = null,

        @SerializedName("code")
        var code: String? = null,

        @SerializedName("field")
        val field: String? = null,

        @SerializedName("localizedMessage")
        val localizedMessage: String? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("stackTrace")
        val stackTrace: List<StackTraceResponse>? = null

) : Parcelable
