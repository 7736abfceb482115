/*
 * Maps the network response into the domain WeltaLorVersion, field for field, so use cases need
 * not depend on the network model; JvmName fixes the Java class name.
 */
@file:JvmName("WeltaLorVersionKt")

package br.com.talbetra.weltalor.domain.model

import talbetra.com.napps.network.api.model.response.weltalor.WeltaLorVersionResponse

/**
 * Arguments are positional, so swapping the three String fields would still compile.
 */
fun WeltaLorVersionResponse.transformTo(): WeltaLorVersion {
    return WeltaLorVersion(
        typeBlock,
        title,
        message,
        date,
        expirationInterval
    )
}
