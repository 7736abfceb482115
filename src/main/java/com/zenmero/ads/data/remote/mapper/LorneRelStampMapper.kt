/*
 * Maps a stamp response to the domain stamp model.
 */
package com.zenmero.ads.data.remote.mapper

import com.zenmero.ads.data.remote.model.responses.StampResponse
import com.zenmero.ads.domain.model.external.LorneRelStamp

/**
 * The carousel product mapper calls this for each stamp; all fields are copied unchanged.
 */
internal fun StampResponse.toDomain() = LorneRelStamp(
    name = name,
    visible = visible,
    interactive = interactive,
    type = type,
    imageUrl = imageUrl,
    description = description
)
