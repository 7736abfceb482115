/*
 * Models an error cause read from JSON by Gson, mirroring an exception's cause chain, messages and
 * stack frames, and is Parcelable so it can be passed between Android components.
 */
package br.com.talbetra.model.response.error

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CauseResponse(

        @SerializedName("cause")
        val cause: CauseResponse? = null,

        @SerializedName("localizedMessage")
        val localizedMessage: String? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("stackTrace")
        val stackTrace: List<StackTraceResponse>? = null

) : Parcelable
