/*
 * Holds the Gson-mapped OTP code reply: an "exp" timestamp plus email and phone, each nullable.
 */
package br.com.talbetra.model.response.otpauthentication

import com.google.gson.annotations.SerializedName

data class GenerateOTPCodeResponse(
    @SerializedName("exp") val timestampExp: Long? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null
)
