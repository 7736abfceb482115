package br.com.talbetra.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of the error list that the API sends back; code names the failure.
 */
@Parcelize
data class Error(

        @SerializedName("code")
        val code: String? = null,

        @SerializedName("message")
        val message: String? = null

) : Parcelable
