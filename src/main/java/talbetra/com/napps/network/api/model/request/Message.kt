/*
 * Holds an optional cause, code, field, message texts and rejected value, each defaulting to null.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

import java.io.Serializable

import productlist.analytics2.EmptySerializable

/**
 * Must be Serializable because Coupon, which is Serializable, holds a Message.
 */
@Keep
data class Message(
    val cause: Cause? = null,
    val code: String? = null,
    val field: String? = null,
    val localizedMessage: String? = null,
    val message: String? = null,
    val rejected: EmptySerializable? = null
) : Serializable
