/*
 * Maps TrackingResponse to Tracking, substituting an empty TrackingStage, an empty string or an
 * empty list for each null field.
 */
@file:JvmName("TrackingKt")

package br.com.talbetra.exchanges.domain.model

import talbetra.com.napps.network.api.model.response.exchanges.TrackingResponse

fun TrackingResponse.transformTo() = Tracking(
    lastStage?.transformTo() ?: TrackingStage(),
    pickUpTrackingURL ?: "",
    deliveryTrackingURL ?: "",
    stages?.transformTo() ?: listOf()
)
