/*
 * Carries a user's id, navigation id and optional zip code as a Gson-mapped, Parcelable value.
 */
package com.zenmero.ads.data.remote.model.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only zipCode may be null; the two ids are required.
 */
@Parcelize
data class UserRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("navigationId")
    val navigationId: String,
    @SerializedName("zipCode")
    val zipCode: String?
) : Parcelable
