/*
 * Maps a TrackingStageResponse, singly or for each list element, to TrackingStage, turning each
 * null string into an empty one.
 */
@file:JvmName("TrackingStageKt")

package br.com.talbetra.exchanges.domain.model

import talbetra.com.napps.network.api.model.response.exchanges.TrackingStageResponse

fun TrackingStageResponse.transformTo() = TrackingStage(
    date ?: "",
    expectedDeliveryDate ?: "",
    type ?: ""
)

fun List<TrackingStageResponse>.transformTo(): List<TrackingStage> = map { it.transformTo() }
