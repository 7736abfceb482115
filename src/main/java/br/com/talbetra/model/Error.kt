package br.com.talbetra.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of the error list that the API sends back; code names the failure. Open, because
 * response types such as RemoveSocialResponse extend it.
 */
@Parcelize
open class Error(

        @SerializedName("code")
        var code: String? = null,

        @SerializedName("message")
        var message: String? = null

) : Parcelable
